// Stand-in for Minecraft's GuiGraphics: draws nothing, keeps the text it is given.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {}

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawn.add(text.getString()); }
}
