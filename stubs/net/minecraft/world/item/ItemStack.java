// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.component.DataComponentType;

@SuppressWarnings("unchecked")
public class ItemStack {
    /**
     * getItem gives null here, while Minecraft's empty stack reports air.
     */
    public static final ItemStack EMPTY = new ItemStack(null);
    Item item;
    Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; if (item != null) components.putAll(item.properties.components); }
    public Item getItem() { return item; }
    public int getMaxStackSize() { return item.properties.maxStackSize; }
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> T get(Supplier<DataComponentType<T>> type) { return get(type.get()); }
    public <T> void set(DataComponentType<T> type, T value) { if (value == null) components.remove(type); else components.put(type, value); }
    public <T> void set(Supplier<DataComponentType<T>> type, T value) { set(type.get(), value); }
}
