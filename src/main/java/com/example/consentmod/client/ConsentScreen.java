/*
 * Shows a non-pausing panel asking whether a creeper may harm the player, and records the answer
 * in the shared sets on ConsentMod. Both buttons and the Escape path go through handleResponse,
 * which clears the creeper from waitingForConsent, adds it to grantedConsent or deniedConsent, and
 * closes the screen. Each frame, render draws the overlay, the bordered panel, the blinking header
 * and the text, and then lets Screen draw the buttons.
 */
package com.example.consentmod.client;

import com.example.consentmod.ConsentMod;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ConsentScreen extends Screen {

    /**
     * Key of the entry in the shared sets that this screen answers for.
     */
    private final UUID creeperUUID;
    private static final int BOX_W = 360;
    private static final int BOX_H = 130;
    /**
     * Counts render calls, not game ticks, so the blink speed follows the frame rate.
     */
    private int frameCounter = 0;

    public ConsentScreen(UUID creeperUUID) {
        super(Component.literal("Creeper Consent"));
        this.creeperUUID = creeperUUID;
    }

    @Override
    protected void init() {
        int cx = this.width  / 2;
        int cy = this.height / 2;

        // Each button is 110 pixels wide, at cx - 120 and cx + 10, which leaves a 20-pixel gap
        // centred on cx.
        addRenderableWidget(Button.builder(
                Component.literal("  \u2714  YES  ").withStyle(ChatFormatting.BOLD, ChatFormatting.GREEN),
                btn -> handleResponse(true))
                .bounds(cx - 120, cy + 45, 110, 24).build());

        addRenderableWidget(Button.builder(
                Component.literal("  \u2718  NO  ").withStyle(ChatFormatting.BOLD, ChatFormatting.RED),
                btn -> handleResponse(false))
                .bounds(cx + 10, cy + 45, 110, 24).build());
    }

    private void handleResponse(boolean consent) {
        // Always clear the waiting flag first so CreeperMixin unblocks immediately.
        ConsentMod.waitingForConsent.remove(creeperUUID);

        if (consent) {
            // YES — creeper explodes with full damage
            ConsentMod.grantedConsent.add(creeperUUID);
        } else {
            // NO — creeper destroys blocks but player takes zero damage/knockback
            ConsentMod.deniedConsent.add(creeperUUID);
            // With no local player, only the creeper's NO flag is recorded.
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                // ConsentEventHandler drops this UUID from the next explosion's entity list.
                ConsentMod.playerNoExplosionDamage.add(mc.player.getUUID());
            }
        }
        // Closes with setScreen(null) rather than onClose, so onClose's NO path does not run a
        // second time.
        minecraft.setScreen(null);
    }

    @Override
    public void onClose() {
        // Escape key = NO. Block damage, zero player damage.
        if (ConsentMod.waitingForConsent.contains(creeperUUID)) {
            handleResponse(false);
            // handleResponse has already closed the screen, so super.onClose is skipped.
            return;
        }
        super.onClose(); // already answered — close safely
    }

    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // Alpha 0xAA is 170 of 255, a black wash about two-thirds opaque.
        gfx.fill(0, 0, this.width, this.height, 0xAA000000);
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        frameCounter++;

        // Dark overlay
        this.renderBackground(gfx, mouseX, mouseY, partialTick);

        int cx = this.width  / 2;
        int cy = this.height / 2;
        // For example, width 854 gives cx 427 and boxX 427 - 180 = 247, so the panel spans x 247
        // to 607.
        int boxX = cx - BOX_W / 2;
        int boxY = cy - BOX_H / 2;

        // Panel
        gfx.fill(boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xFF0D0D0D);

        // Green border
        int borderColor = 0xFF2ECC40;
        // Border thickness, drawn as top, bottom, left and right strips that overlap at the
        // corners.
        int t = 2;
        gfx.fill(boxX,               boxY,               boxX + BOX_W, boxY + t,   borderColor);
        gfx.fill(boxX,               boxY + BOX_H - t,  boxX + BOX_W, boxY + BOX_H, borderColor);
        gfx.fill(boxX,               boxY,               boxX + t,     boxY + BOX_H, borderColor);
        gfx.fill(boxX + BOX_W - t,  boxY,               boxX + BOX_W, boxY + BOX_H, borderColor);

        // Pulsing header — alternates between two greens every 10 frames
        boolean flashOn = (frameCounter / 10) % 2 == 0;
        // frameCounter is incremented before this check, so frames 1 to 9 give quotient 0 and the
        // bright green, and frames 10 to 19 give 1 and the border green.
        int headerColor = flashOn ? 0xFF55FF55 : borderColor;
        gfx.drawCenteredString(this.font, Component.literal("\u26A0  CREEPER ALERT  \u26A0").withStyle(ChatFormatting.BOLD),
                cx, boxY + 12, headerColor);

        // Divider
        gfx.fill(boxX + 10, boxY + 26, boxX + BOX_W - 10, boxY + 27, 0xFF444444);

        // Main question
        gfx.drawCenteredString(this.font,
                Component.literal("Does the creeper have your consent to harm you?"),
                cx, boxY + 34, 0xFFFFFFFF);

        // Warning sub-text
        gfx.drawCenteredString(this.font,
                Component.literal("YES = full damage   |   NO = terrain destroyed, you are safe").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC),
                cx, boxY + 48, 0xFFAAAAAA);

        // Called last so the buttons paint over the panel.
        super.render(gfx, mouseX, mouseY, partialTick);
    }

    /** Allow the screen to appear in-game without pausing the world behind it. */
    @Override
    public boolean isPauseScreen() { return false; }
}
