/*
 * Lets a flute store a linked mount in the item and bring it back. On the server, use() either
 * saves the linked entity's NBT into the stack's entity data and discards the entity, or rebuilds
 * an entity from that data and spawns it in front of the player. FLUTE_STATUS carries the mob and
 * player UUIDs and a summoned flag, and each branch flips that flag. Subclasses supply the entity,
 * the tooltip keys, the sound and the rule for linking.
 */
package com.github.ixbefen.mountflutes.flutes;

import com.github.ixbefen.mountflutes.particles.ModParticles;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public abstract class AbstractFluteItem<T extends LivingEntity> extends Item {
    public AbstractFluteItem(Properties properties) {
        super(properties);
    }

    /**
     * Must return a new entity that is not yet in the world; use() loads it, places it and adds
     * it.
     */
    public abstract T summonEntity(Level level);

    public abstract String unLinkedTooltip();
    public abstract String linkedTooltip();
    public abstract Holder<SoundEvent> soundToPlay();
    public abstract boolean canlink(ItemStack itemStack, Player player, Entity entity);


    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        // Only the server acts, and only for a flute whose player UUID is non-empty.
        if (!level.isClientSide() && !stack.get(ComponentTypes.FLUTE_STATUS).playerUUID().isEmpty()) {
            ComponentTypes.FluteStatus status = stack.get(ComponentTypes.FLUTE_STATUS);
            // WHEN THERE IS AN ENTITY SUMMONED AND TRYING TO UNSUMMON
            if (status.isSummoned()) {
                // The lookup covers this level only, so a mount anywhere else gives null and the
                // pass below leaves the stack unchanged.
                Entity entity = ((ServerLevel) level).getEntity(UUID.fromString(status.mobUUID()));
                if (!(entity instanceof LivingEntity livingEntity)) return InteractionResultHolder.pass(stack);
                livingEntity.ejectPassengers();
                CompoundTag originalNBT = new CompoundTag();
                // A failed save returns before the stack changes, so the entity stays in the world
                // and the status stays summoned.
                if (!livingEntity.save(originalNBT)) return InteractionResultHolder.pass(stack);
                stack.set(DataComponents.ENTITY_DATA, CustomData.of(originalNBT));
                stack.set(ComponentTypes.FLUTE_STATUS, new ComponentTypes.FluteStatus(status.mobUUID(), status.playerUUID(), false));
                ((ServerLevel) level).sendParticles(ModParticles.SUMMONING_PARTICLES.get(), livingEntity.getX(), livingEntity.getY() + 0.25, livingEntity.getZ(), 1, 0, 0, 0, 0);
                ((ServerLevel) level).sendParticles(ParticleTypes.POOF, livingEntity.getX(), livingEntity.getY() + 1, livingEntity.getZ(), 1, 0, 0, 0, 0);
                livingEntity.remove(Entity.RemovalReason.DISCARDED);
            } else {
                // WHEN THERE IS NO ENTITY SUMMONED AND TRYING TO SUMMON
                CustomData nbt = stack.get(DataComponents.ENTITY_DATA);
                T livingEntity = summonEntity(level);
                // The tag carries the saved UUID, so the new entity again matches status.mobUUID
                // for the next unsummon.
                livingEntity.load(nbt.copyTag());
                stack.set(DataComponents.ENTITY_DATA, null);
                stack.set(ComponentTypes.FLUTE_STATUS, new ComponentTypes.FluteStatus(status.mobUUID(), status.playerUUID(), true));
                // This must follow load, which sets the stored position. The offset is one block
                // along the head yaw: yHeadRot 0 gives cos(π/2)=0 and sin(π/2)=1, so z+1; yHeadRot
                // 90 gives x-1.
                livingEntity.setPos(player.getX() + Math.cos(Math.toRadians(player.yHeadRot) + (Math.PI / 2)), player.getY(), player.getZ() + Math.sin
                        (Math.toRadians(player.yHeadRot) + (Math.PI / 2)));
                ((ServerLevel) level).sendParticles(ModParticles.SUMMONING_PARTICLES.get(), livingEntity.getX(), livingEntity.getY() + 0.25, livingEntity
                        .getZ(), 1, 0, 0, 0, 0);
                level.addFreshEntity(livingEntity);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(), soundToPlay(), SoundSource.PLAYERS, 1, 1);

        }
        // Reached on both sides, linked or not, unless a pass return was taken above.
        player.getCooldowns().addCooldown(this, 20);
        return InteractionResultHolder.success(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // A blank value means the flute was never linked; the player's name is appended only if
        // that player is found in the level.
        String playerUUID = stack.get(ComponentTypes.FLUTE_STATUS).playerUUID();
        if (!playerUUID.isBlank()) {
            // The linked player may be offline or no level may be available
            Player linkedPlayer = context.level() != null ? context.level().getPlayerByUUID(UUID.fromString(playerUUID)) : null;
            if (linkedPlayer != null) {
                tooltipComponents.add(Component.translatable(linkedTooltip()).append(linkedPlayer.getDisplayName()));
            } else {
                tooltipComponents.add(Component.translatable(linkedTooltip()));
            }
        } else {
            tooltipComponents.add(Component.translatable(unLinkedTooltip()));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
