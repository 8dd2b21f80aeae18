// Stand-in for Minecraft's Button; it serves as its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public record Button(Component message, OnPress action) {
    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }

    /**
     * Position and size are ignored; Minecraft's builder stores them.
     */
    public Button bounds(int x, int y, int width, int height) { return this; }

    public Button build() { return this; }

    public void onPress() { action.onPress(this); }

    public void render(GuiGraphics gfx) { gfx.drawCenteredString(null, message, 0, 0, 0); }

    public interface OnPress {
        void onPress(Button button);
    }
}
