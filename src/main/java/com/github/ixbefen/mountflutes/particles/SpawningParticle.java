/*
 * A client particle that stays fixed in place for 20 ticks. It is drawn at 2.5 size with
 * translucent blending, and its frame is chosen from the sprite set by age.
 */
package com.github.ixbefen.mountflutes.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class SpawningParticle extends TextureSheetParticle {

    SpriteSet sprites;

    protected SpawningParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        // The caller's speeds are not used; the particle is forced motionless.
        super(level, x, y, z, 0f, 0f, 0f);

        this.sprites = spriteSet;

        // setSpriteFromAge scales age against this lifetime, so the frames span all 20 ticks.
        this.lifetime = 20;
        this.hasPhysics = false;
        this.xd = 0;
        this.yd = 0;
        this.zd = 0;
        this.onGround = true;
        this.quadSize = 2.5f;

        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        super.tick();
        // super.tick() can remove the particle once its age reaches the lifetime, so the sprite is
        // only updated for a live particle.
        if(!this.removed)
            this.setSpriteFromAge(this.sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }
}
