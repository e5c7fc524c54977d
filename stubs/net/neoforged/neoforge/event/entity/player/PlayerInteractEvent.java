// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
        Player player;
        ItemStack stack;
        Entity target;
        InteractionResult cancellationResult = InteractionResult.PASS;

        /**
         * Keeps the stack held at construction, while NeoForge reads the hand's current stack on
         * each call.
         */
        public EntityInteract(Player player, InteractionHand hand, Entity target) { this.player = player; stack = player.getItemInHand(hand); this.target = target; }
        public Player getEntity() { return player; }
        public ItemStack getItemStack() { return stack; }
        public Entity getTarget() { return target; }
        public InteractionResult getCancellationResult() { return cancellationResult; }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
