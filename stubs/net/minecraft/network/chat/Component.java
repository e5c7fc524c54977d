// Stand-in for Minecraft.
package net.minecraft.network.chat;

public record Component(StringBuilder text) {
    public static Component translatable(String key) { return new Component(new StringBuilder(key)); }
    public static Component literal(String text) { return new Component(new StringBuilder(text)); }
    public Component append(Component sibling) { text.append(sibling.text); return this; }
    /**
     * Translatables give their key, not Minecraft's translated text.
     */
    public String getString() { return text.toString(); }
}
