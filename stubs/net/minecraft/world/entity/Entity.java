// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    public float health = 20;
    public boolean removed;

    public Entity(Level level) {
        this.level = level;
        level.entities.add(this);
    }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    /**
     * Health drops by the full amount with no damage source, unlike Minecraft's hurt.
     */
    public void hurt(float amount) { health -= amount; }

    public void discard() {
        level.entities.remove(this);
        removed = true;
    }
}
