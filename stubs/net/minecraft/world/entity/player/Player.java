// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    String name;
    ItemStack held = ItemStack.EMPTY;
    ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
    /**
     * The hand is ignored, while Minecraft keeps separate main-hand and off-hand stacks.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return held; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { held = stack; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public Component getDisplayName() { return Component.literal(name); }

    public static class ItemCooldowns extends HashMap<Item, Integer> {
        public void addCooldown(Item item, int ticks) { put(item, ticks); }
    }
}
