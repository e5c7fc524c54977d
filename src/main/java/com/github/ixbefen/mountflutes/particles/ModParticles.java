/*
 * Registers one particle type under the "mountflutes" namespace and, on the client only, gives it
 * a sprite-based provider. The static register method must be called with the mod event bus;
 * otherwise the deferred entry is never created and SUMMONING_PARTICLES.get() fails when providers
 * are registered.
 */
package com.github.ixbefen.mountflutes.particles;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "mountflutes", value = Dist.CLIENT)
public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> REGISTRAR = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "mountflutes");

    public static final Supplier<SimpleParticleType> SUMMONING_PARTICLES =
            REGISTRAR.register("summoning_particles", () -> new SimpleParticleType(false));

    public static void register(IEventBus eventBus) {
        REGISTRAR.register(eventBus);
    }

    @SubscribeEvent
    public static void registerParticleProviders(final RegisterParticleProvidersEvent event) {
        // The provider event fires after registries are filled, so get() is resolved by then.
        event.registerSpriteSet(SUMMONING_PARTICLES.get(), SpawningParticleProvider::new);
    }
}
