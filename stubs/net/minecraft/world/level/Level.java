// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level extends HashMap<UUID, Entity> {
    public final List<Object> recorded = new ArrayList<>();
    public boolean isClientSide() { return false; }
    public boolean addFreshEntity(Entity entity) { put(entity.getUUID(), entity); return true; }
    public Player getPlayerByUUID(UUID uuid) { return get(uuid) instanceof Player player ? player : null; }
    /**
     * Records only, while Minecraft plays it to nearby players except the one passed.
     */
    public void playSound(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) { recorded.add(sound.value()); }
}
