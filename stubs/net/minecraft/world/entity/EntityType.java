// Stand-in for Minecraft.
package net.minecraft.world.entity;

public record EntityType(String id) {
    public static final EntityType HORSE = new EntityType("horse"), DONKEY = new EntityType("donkey"), MULE = new EntityType("mule"),
            PLAYER = new EntityType("player");
}
