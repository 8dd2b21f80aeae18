/*
 * Checks the consent mod against the stub game. Under Dist.CLIENT, ticking a creeper in a
 * server-side Level opens a ConsentScreen instead of exploding, and the answer decides what the
 * next tick does. All tests share the Minecraft singleton, the event bus and FMLEnvironment.dist,
 * so restore resets the dist and the screen after each one. Most tests tick once to raise the
 * screen, then press a button or close the screen, then tick again.
 */
package com.example.consentmod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.consentmod.client.ConsentScreen;
import com.example.consentmod.events.ConsentEventHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConsentModTest {
    static {
        // This runs once per class load, so Level.explode's Detonate events reach the handler in
        // every test.
        MinecraftForge.EVENT_BUS.register(ConsentEventHandler.class);
    }

    final Minecraft mc = Minecraft.getInstance();
    /**
     * JUnit builds a new instance per test, so each test gets a fresh server-side Level holding a
     * 20-health player and a creeper. mc.player is reassigned each time.
     */
    final Level level = new Level(false);
    final Player player = mc.player = new Player(level, "Steve");
    final Creeper creeper = new Creeper(level);

    @AfterEach
    void restore() {
        FMLEnvironment.dist = Dist.CLIENT;
        mc.setScreen(null);
    }

    @Test
    void modsTomlDeclaresTheModId() throws Exception {
        byte[] modsToml = getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes();
        assertTrue(new String(modsToml).contains("modId=\"" + ConsentMod.MOD_ID + "\""));
        assertEquals(ConsentMod.MOD_ID, ConsentMod.class.getAnnotation(Mod.class).value());
    }

    @Test
    void creeperWaitsForConsentBehindOneScreen() {
        creeper.tick();
        var screen = mc.screen;
        assertInstanceOf(ConsentScreen.class, screen);
        creeper.tick();
        assertSame(screen, mc.screen);
        assertFalse(creeper.removed);
        Creeper second = new Creeper(level);
        second.tick();
        // Closing the first creeper's screen lets the second creeper, which was ticked while that
        // screen was open, raise its own screen.
        mc.screen.onClose();
        second.tick();
        assertInstanceOf(ConsentScreen.class, mc.screen);
    }

    @Test
    void screenAsksWithYesAndNoWithoutPausing() {
        creeper.tick();
        GuiGraphics gfx = new GuiGraphics();
        mc.screen.render(gfx, 0, 0, 0);
        assertEquals("Does the creeper have your consent to harm you?", gfx.drawn.get(1));
        assertTrue(gfx.drawn.get(3).contains("YES") && gfx.drawn.get(4).contains("NO"));
        assertFalse(mc.screen.isPauseScreen());
    }

    @Test
    void yesExplodesWithFullDamage() {
        creeper.tick();
        mc.screen.widgets.get(0).onPress();
        creeper.tick();
        assertTrue(creeper.removed);
        assertTrue(player.health < 20);
    }

    @Test
    void noOrEscapeSparesThePlayerFromOneBlast() {
        creeper.tick();
        mc.screen.widgets.get(1).onPress();
        creeper.tick();
        assertTrue(creeper.removed);
        assertEquals(20, player.health);
        // A direct blast afterwards still takes health from 20 to 10, so the No answer spared the
        // player from one blast only.
        level.explode(creeper);
        assertEquals(10, player.health);
        Creeper next = new Creeper(level);
        next.tick();
        mc.screen.onClose();
        next.tick();
        assertEquals(10, player.health);
    }

    @Test
    void offThePhysicalClientNoScreenOpens() {
        Creeper clientCreeper = new Creeper(new Level(true));
        clientCreeper.tick();
        // A creeper in a client-side Level is not put on the waiting list.
        assertFalse(ConsentMod.waitingForConsent.contains(clientCreeper.getUUID()));
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        creeper.tick();
        creeper.tick();
        assertNull(mc.screen);
        assertFalse(creeper.removed);
    }
}
