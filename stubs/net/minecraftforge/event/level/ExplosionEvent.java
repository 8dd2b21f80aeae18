// Stand-in for Forge's ExplosionEvent.
package net.minecraftforge.event.level;

import java.util.List;

import net.minecraft.world.entity.Entity;

public class ExplosionEvent {
    public static class Detonate extends ExplosionEvent {
        private final List<Entity> affectedEntities;

        /**
         * Holds no level or explosion, unlike Forge's event.
         */
        public Detonate(List<Entity> affectedEntities) { this.affectedEntities = affectedEntities; }

        public List<Entity> getAffectedEntities() { return affectedEntities; }
    }
}
