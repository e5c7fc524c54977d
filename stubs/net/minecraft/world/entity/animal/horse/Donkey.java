// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Donkey extends LivingEntity {
    public Donkey(EntityType type, Level level) { super(type, level); }
}
