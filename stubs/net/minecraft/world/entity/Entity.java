// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity {
    EntityType type;
    Level level;
    UUID uuid = UUID.randomUUID(), owner;
    double x, y, z;
    Entity vehicle;

    protected Entity(EntityType type, Level level) { this.type = type; this.level = level; }
    public EntityType getType() { return type; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Entity getVehicle() { return vehicle; }
    public void startRiding(Entity vehicle) { this.vehicle = vehicle; }
    public void ejectPassengers() { level.values().forEach(entity -> { if (entity.vehicle == this) entity.vehicle = null; }); }
    public void remove(RemovalReason reason) { level.remove(uuid); }

    /**
     * Writes the tag even when returning false for a rider, while Minecraft's save writes nothing
     * for a passenger.
     */
    public boolean save(CompoundTag tag) { tag.put("UUID", uuid); tag.put("Owner", owner); tag.put("Pos", new double[] {x, y, z}); return vehicle == null; }
    public void load(CompoundTag tag) { uuid = (UUID) tag.get("UUID"); owner = (UUID) tag.get("Owner"); double[] pos = (double[]) tag.get("Pos"); setPos(pos[0], pos[1], pos[2]); }
    public enum RemovalReason { DISCARDED }
}
