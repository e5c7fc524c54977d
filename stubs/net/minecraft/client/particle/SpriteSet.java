// Stand-in for Minecraft.
package net.minecraft.client.particle;

import java.util.List;

public record SpriteSet(List<String> frames) {
    public String get(int age, int lifetime) { return frames.get(age * (frames.size() - 1) / lifetime); }
}
