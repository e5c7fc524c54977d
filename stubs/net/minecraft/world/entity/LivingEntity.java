// Stand-in for Minecraft; AbstractHorse's owner is folded in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float yHeadRot;
    protected LivingEntity(EntityType type, Level level) { super(type, level); }
    public UUID getOwnerUUID() { return owner; }
    public void setOwnerUUID(UUID owner) { this.owner = owner; }
}
