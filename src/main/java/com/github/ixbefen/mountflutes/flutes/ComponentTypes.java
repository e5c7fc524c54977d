/*
 * Registers a persistent item data component that holds a flute's link state, serialized through a
 * three-field codec so it is saved with the stack.
 */
package com.github.ixbefen.mountflutes.flutes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ComponentTypes {
    public static final DeferredRegister.DataComponents REGISTRAR =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "mountflutes");

    /**
     * An empty UUID string means unset; isSummoned tells whether the mount is out in the world
     * rather than stored on the stack.
     */
    public record FluteStatus(String mobUUID, String playerUUID, boolean isSummoned) {

    }

    /**
     * The field names are the keys written to saved data, so changing one stops existing stacks
     * from decoding.
     */
    private static final Codec<FluteStatus> FLUTE_CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    Codec.STRING.fieldOf("mobUUID").forGetter(FluteStatus::mobUUID),
                    Codec.STRING.fieldOf("playerUUID").forGetter(FluteStatus::playerUUID),
                    Codec.BOOL.fieldOf("isSummoned").forGetter(FluteStatus::isSummoned)
            ).apply(instance, FluteStatus::new));


    public static final DeferredHolder<DataComponentType<?>,DataComponentType<FluteStatus>> FLUTE_STATUS =
            REGISTRAR.registerComponentType(
                    "flute_status",
                    builder -> builder.persistent(FLUTE_CODEC)
            );

    /**
     * This must be given the mod event bus, or FLUTE_STATUS is never registered.
     */
    public static void register(IEventBus modBus) {
        REGISTRAR.register(modBus);
    }
}
