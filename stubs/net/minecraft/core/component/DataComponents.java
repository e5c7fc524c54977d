// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public class DataComponents {
    /**
     * No codec is set here, so codec() gives null, unlike Minecraft, where this component is
     * persistent.
     */
    public static final DataComponentType<CustomData> ENTITY_DATA = new DataComponentType<>();
}
