package com.example.consentmod.events;

import com.example.consentmod.ConsentMod;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ConsentMod.MOD_ID,
                        bus     = Mod.EventBusSubscriber.Bus.FORGE)
public class ConsentEventHandler {

    /**
     * Fires for every explosion.
     * Removes players who answered NO from the affected list,
     * so they receive zero damage AND zero knockback.
     * Entry is consumed on first match (one blast per NO).
     */
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // Quick exit for the usual case where no player is shielded.
        if (ConsentMod.playerNoExplosionDamage.isEmpty()) return;

        // A player removed from the affected list takes neither damage nor knockback. Any
        // explosion that reaches the player uses up the entry, whatever its source.
        event.getAffectedEntities().removeIf(entity -> {
            if (entity instanceof Player player) {
                UUID pid = player.getUUID();
                if (ConsentMod.playerNoExplosionDamage.contains(pid)) {
                    ConsentMod.playerNoExplosionDamage.remove(pid);
                    ConsentMod.LOGGER.debug(
                            "[ConsentMod] Blocked explosion damage/knockback for player {}",
                            player.getName().getString());
                    return true;
                }
            }
            return false;
        });
    }
}
