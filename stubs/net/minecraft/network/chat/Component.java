// Stand-in for Minecraft's Component: plain text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    /**
     * Formats are ignored here; in Minecraft, withStyle applies them to the text's style.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }

    public String getString() { return text; }
}
