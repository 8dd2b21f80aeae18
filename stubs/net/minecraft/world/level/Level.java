// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public void explode(Entity source) {
        List<Entity> affected = new ArrayList<>(entities);
        affected.remove(source);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(affected));
        // Every other entity left in the list takes a flat 10, however far away, unlike
        // Minecraft's explosions.
        affected.forEach(entity -> entity.hurt(10));
    }
}
