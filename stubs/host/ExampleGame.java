// Plays Forge's and Minecraft's part: each line of standard input answers a creeper's consent screen.
package host;

import com.example.consentmod.ConsentMod;
import com.example.consentmod.events.ConsentEventHandler;

import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class ExampleGame {
    public static void main(String[] args) {
        new ConsentMod();
        MinecraftForge.EVENT_BUS.register(ConsentEventHandler.class);
        Level level = new Level(false);
        Minecraft mc = Minecraft.getInstance();
        mc.player = new Player(level, "Steve");
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine().trim();
            Creeper creeper = new Creeper(level);
            creeper.tick();
            GuiGraphics gfx = new GuiGraphics();
            mc.screen.render(gfx, 0, 0, 0);
            gfx.drawn.forEach(System.out::println);
            if (line.equals("yes")) mc.screen.widgets.get(0).onPress();
            else if (line.equals("no")) mc.screen.widgets.get(1).onPress();
            else mc.screen.onClose();
            creeper.tick();
            System.out.println("> " + line + ": exploded " + creeper.removed + ", health " + mc.player.health);
        }
    }
}
