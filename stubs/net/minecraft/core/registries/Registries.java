// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    /**
     * These are plain ResourceLocations, unlike Minecraft, where Registries holds typed
     * ResourceKeys.
     */
    public static final ResourceLocation DATA_COMPONENT_TYPE = key("data_component_type"), SOUND_EVENT = key("sound_event"),
            PARTICLE_TYPE = key("particle_type"), ITEM = key("item");
    static ResourceLocation key(String path) { return new ResourceLocation("minecraft", path); }
}
