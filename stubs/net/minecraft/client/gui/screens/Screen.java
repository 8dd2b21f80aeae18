// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font = new Font();
    protected int width, height;
    public final List<Button> widgets = new ArrayList<>();

    /**
     * The title is dropped, unlike Minecraft, which keeps it.
     */
    protected Screen(Component title) {}

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    protected void addRenderableWidget(Button button) { widgets.add(button); }

    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(button -> button.render(gfx));
    }

    public void onClose() { minecraft.setScreen(null); }

    public boolean isPauseScreen() { return true; }
}
