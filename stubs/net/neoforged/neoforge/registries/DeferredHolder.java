// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * value() throws IllegalStateException before registration here; NeoForge's throws
 * NullPointerException.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    ResourceLocation id;
    Object value;
    DeferredHolder(ResourceLocation id) { this.id = id; }

    @SuppressWarnings("unchecked")
    @Override public T value() { if (value == null) throw new IllegalStateException(id + " is read before it is registered"); return (T) value; }
    @Override public T get() { return value(); }
}
