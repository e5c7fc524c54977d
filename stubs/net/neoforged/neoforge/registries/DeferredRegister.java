// Stand-in for NeoForge; RegisterEvent is folded in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    ResourceLocation registryKey;
    String namespace;
    Map<DeferredHolder<T, ?>, Function<ResourceLocation, ?>> entries = new LinkedHashMap<>();

    DeferredRegister(ResourceLocation registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(ResourceLocation registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public static DataComponents createDataComponents(ResourceLocation registryKey, String namespace) { return new DataComponents(registryKey, namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) { return register(name, id -> supplier.get()); }

    /**
     * Repeated names are accepted here, whereas NeoForge throws on a duplicate name or on
     * registering after RegisterEvent has fired.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Function<ResourceLocation, ? extends I> factory) {
        ResourceLocation id = new ResourceLocation(namespace, name);
        DeferredHolder<T, I> holder = this instanceof Items ? new DeferredItem(id) : new DeferredHolder<>(id);
        entries.put(holder, factory);
        return holder;
    }

    /**
     * Calling this again adds another listener here, whereas NeoForge throws when a register is
     * attached to a second bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, factory) ->
                event.register(registryKey, holder.id, () -> holder.value = factory.apply(holder.id))));
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(Registries.ITEM, namespace); }
        @Override public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return (DeferredItem<I>) super.register(name, supplier); }
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        DataComponents(ResourceLocation registryKey, String namespace) { super(registryKey, namespace); }
        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType<D>> builder) {
            return register(name, () -> builder.apply(DataComponentType.builder()));
        }
    }

    /** The host posts one for each registry, for the entries of that registry to be made. */
    public static class RegisterEvent extends Event {
        ResourceLocation registryKey;
        Map<ResourceLocation, Object> registry;
        public RegisterEvent(ResourceLocation registryKey, Map<ResourceLocation, Object> registry) { this.registryKey = registryKey; this.registry = registry; }
        public <T> void register(ResourceLocation registryKey, ResourceLocation name, Supplier<T> value) { if (registryKey.equals(this.registryKey)) registry.put(name, value.get()); }
    }
}
