/*
 * Registers three flute items, one each for horses, donkeys and mules, as anonymous
 * AbstractFluteItem subclasses that differ only in entity type, tooltip keys and the type checked
 * when linking. Each stack holds one flute and starts with a FLUTE_STATUS of empty UUIDs and
 * isSummoned true. AbstractFluteItem.use treats that default as unlinked because the player UUID
 * is empty. register must be called with the mod bus for any of these items to exist.
 */
package com.github.ixbefen.mountflutes.flutes;

import com.github.ixbefen.mountflutes.sounds.ModSounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("mountflutes");

    /**
     * The default status has no UUIDs, so a new horse flute shows the unlinked tooltip, and on the
     * server use does nothing but start the cooldown.
     */
    public static final DeferredItem<Item> HorseFlute = ITEMS.register("horse_flute",() -> new AbstractFluteItem<Horse>(new Item.Properties().stacksTo(1)
            .component(ComponentTypes.FLUTE_STATUS.value(), new ComponentTypes.FluteStatus("", "", true))){
        @Override
        public Horse summonEntity(Level level) {
            // Only construction happens here; loading the saved tag, placing the entity and adding
            // it to the level are done by AbstractFluteItem.use.
            return new Horse(EntityType.HORSE, level);
        }

        @Override
        public String unLinkedTooltip() {
            return "tooltip.mountflutes.horseflute_unregistered.tooltip";
        }

        @Override
        public String linkedTooltip() {
            return "tooltip.mountflutes.horseflute_registered.tooltip";
        }
        @Override
        public boolean canlink(ItemStack stack, Player player, Entity entity) {
            // Linking needs a horse, a flute with no linked player yet, and a horse owned by this
            // player. The cast runs only after the type check passes, and a null owner fails
            // before equals is called.
            return entity.getType().equals(EntityType.HORSE) && stack.get(ComponentTypes.FLUTE_STATUS).playerUUID().isEmpty()
                    && ((Horse) entity).getOwnerUUID() != null && ((Horse) entity).getOwnerUUID().equals(player.getUUID());
        }
        @Override
        public Holder<SoundEvent> soundToPlay() {
            return ModSounds.FLUTE_SOUND;
        }
    });

    /**
     * This has the same defaults as the horse flute, but it rebuilds donkeys and uses the
     * linked/unlinked tooltip keys.
     */
    public static final DeferredItem<Item> DonkeyFlute = ITEMS.register("donkey_flute",() -> new AbstractFluteItem<Donkey>(new Item.Properties().stacksTo(1)
            .component(ComponentTypes.FLUTE_STATUS.value(), new ComponentTypes.FluteStatus("", "", true))){
        @Override
        public Donkey summonEntity(Level level) {
            return new Donkey(EntityType.DONKEY, level);
        }

        @Override
        public String unLinkedTooltip() {
            return "tooltip.mountflutes.donkeyflute_unlinked.tooltip";
        }

        @Override
        public String linkedTooltip() {
            return "tooltip.mountflutes.donkeyflute_linked.tooltip";
        }

        @Override
        public Holder<SoundEvent> soundToPlay() {
            return ModSounds.FLUTE_SOUND;
        }

        @Override
        public boolean canlink(ItemStack stack, Player player, Entity entity) {
            // This is the donkey version of the horse rule: the type must be DONKEY, the flute
            // must be unlinked, and the owner must equal the player.
            return entity.getType().equals(EntityType.DONKEY) && stack.get(ComponentTypes.FLUTE_STATUS).playerUUID().isEmpty()
                    && ((Donkey) entity).getOwnerUUID() != null && ((Donkey) entity).getOwnerUUID().equals(player.getUUID());
        }
    });

    /**
     * This is the mule variant with the same defaults; the flute sound is shared by all three
     * flutes.
     */
    public static final DeferredItem<Item> MuleFlute = ITEMS.register("mule_flute",() -> new AbstractFluteItem<Mule>(new Item.Properties().stacksTo(1)
            .component(ComponentTypes.FLUTE_STATUS.value(), new ComponentTypes.FluteStatus("", "", true))){
        @Override
        public Mule summonEntity(Level level) {
            return new Mule(EntityType.MULE, level);
        }

        @Override
        public String unLinkedTooltip() {
            return "tooltip.mountflutes.muleflute_unlinked.tooltip";
        }

        @Override
        public String linkedTooltip() {
            return "tooltip.mountflutes.muleflute_linked.tooltip";
        }

        @Override
        public Holder<SoundEvent> soundToPlay() {
            return ModSounds.FLUTE_SOUND;
        }

        @Override
        public boolean canlink(ItemStack stack, Player player, Entity entity) {
            // In the mule version, the short-circuit order again guards the cast and the null
            // owner.
            return entity.getType().equals(EntityType.MULE) && stack.get(ComponentTypes.FLUTE_STATUS).playerUUID().isEmpty()
                    && ((Mule) entity).getOwnerUUID() != null && ((Mule) entity).getOwnerUUID().equals(player.getUUID());
        }
    });

    public static void register(IEventBus bus){
        ITEMS.register(bus);
    }
}
