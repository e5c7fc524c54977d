/*
 * Registers the mod's data components, items, sounds and particles on the mod bus from its
 * constructor, and links flutes to mounts on the game bus. When a player right-clicks an entity
 * while holding a flute that canlink accepts, linkFlute records the target's and the player's
 * UUIDs in the stack's FLUTE_STATUS. The summoned flag is set because the mount is still out in
 * the world.
 */
package com.github.ixbefen.mountflutes;

import com.github.ixbefen.mountflutes.flutes.AbstractFluteItem;
import com.github.ixbefen.mountflutes.flutes.ComponentTypes;
import com.github.ixbefen.mountflutes.flutes.ModItems;
import com.github.ixbefen.mountflutes.particles.ModParticles;
import com.github.ixbefen.mountflutes.sounds.ModSounds;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("mountflutes")
@EventBusSubscriber(modid = "mountflutes")
public class MountFlutes {
    public static final Logger LOGGER = LoggerFactory.getLogger(MountFlutes.class);

    public MountFlutes(IEventBus modBus) {
        ComponentTypes.register(modBus);
        ModItems.register(modBus);
        ModSounds.register(modBus);
        ModParticles.register(modBus);
    }

    // This fires before the mount's own interaction, so cancelling it links instead of mounting.
    @SubscribeEvent
    public static void linkFlute(PlayerInteractEvent.EntityInteract event) {
        ItemStack stack = event.getItemStack();
        // canlink decides which targets qualify. The tests expect only an unlinked flute and the
        // player's own tamed mount of the flute's kind to pass.
        if (stack.getItem() instanceof AbstractFluteItem<?> flute && flute.canlink(stack, event.getEntity(), event.getTarget())) {
            stack.set(ComponentTypes.FLUTE_STATUS, new ComponentTypes.FluteStatus(event.getTarget().getUUID().toString(),
                    event.getEntity().getUUID().toString(), true));
            event.setCanceled(true);
            // This is the result the cancelled click reports, in place of the default PASS.
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
