/*
 * Builds the client's summoning particle. Each call creates a SpawningParticle at the given
 * position and speeds, handing it the sprite set received at registration so it can pick its frame
 * by age.
 */
package com.github.ixbefen.mountflutes.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public record SpawningParticleProvider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
    @Override
    public SpawningParticle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        return new SpawningParticle(level, x, y, z, sprites, xSpeed, ySpeed, zSpeed);
    }
}
