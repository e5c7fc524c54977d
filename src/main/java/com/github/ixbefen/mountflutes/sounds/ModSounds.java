/*
 * Declares the mod's one sound event in a deferred register. The returned holder resolves only
 * after register is given the mod event bus.
 */
package com.github.ixbefen.mountflutes.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "mountflutes");

    /**
     * A variable range event's hearing distance grows with volume.
     */
    public static final Holder<SoundEvent> FLUTE_SOUND = SOUND_EVENTS.register("playing_flute",
        SoundEvent::createVariableRangeEvent);

    /**
     * Call this during mod construction, before anything plays FLUTE_SOUND.
     */
    public static void register(IEventBus modBus) {
        SOUND_EVENTS.register(modBus);
    }
}
