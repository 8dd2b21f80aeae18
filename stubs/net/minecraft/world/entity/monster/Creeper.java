// Stand-in for Minecraft's Creeper, CreeperMixin's target; its fuse is always out.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Creeper extends Entity {
    public Creeper(Level level) { super(level); }

    public void tick() { explodeCreeper(); }

    private void explodeCreeper() {
        if (!level().isClientSide()) {
            level().explode(this);
            discard();
        }
    }
}
