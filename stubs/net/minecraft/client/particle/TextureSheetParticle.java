// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle {
    public double x, y, z, xd, yd, zd;
    public int age, lifetime;
    public boolean hasPhysics, onGround, removed;
    public float quadSize;
    public String sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x; this.y = y; this.z = z; this.xd = xd; this.yd = yd; this.zd = zd;
    }
    /**
     * Moves by the full speed, without Minecraft's gravity, friction or collision.
     */
    public void tick() { if (age++ >= lifetime) removed = true; else { x += xd; y += yd; z += zd; } }
    public void setSpriteFromAge(SpriteSet sprites) { sprite = sprites.get(age, lifetime); }
    public abstract ParticleRenderType getRenderType();
}
