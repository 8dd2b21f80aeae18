package com.example.consentmod;

import com.mojang.logging.LogUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * ConsentMod
 *
 * Flow:
 *   1. CreeperMixin cancels explodeCreeper on the server when a creeper wants to blow up.
 *   2. The UUID is added to waitingForConsent and, on a physical client, the ConsentScreen is opened.
 *   3. Player answers → ConsentScreen.handleResponse() records the answer in the shared sets.
 *   4. When the creeper calls explodeCreeper again:
 *        • YES → grantedConsent: explosion fires normally.
 *        • NO  → deniedConsent: flag set on player, explosion fires without harming that player.
 */
@Mod(ConsentMod.MOD_ID)
public class ConsentMod {
    public static final String MOD_ID = "consentmod";
    /**
     * The sets below are static and wrapped in Collections.synchronizedSet because the server
     * thread (CreeperMixin, ConsentEventHandler) and the client thread (ConsentScreen) touch them
     * in one JVM.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /** All creeper UUIDs currently waiting for a consent answer. */
    public static final Set<UUID> waitingForConsent =
            Collections.synchronizedSet(new HashSet<>());

    /** Creepers that received a YES — on next explodeCreeper call, let them through. */
    public static final Set<UUID> grantedConsent =
            Collections.synchronizedSet(new HashSet<>());

    /** Creepers that received a NO — next explodeCreeper call deals block damage, zero player damage. */
    public static final Set<UUID> deniedConsent =
            Collections.synchronizedSet(new HashSet<>());

    /**
     * UUIDs of players who answered NO.
     * ExplosionEvent.Detonate removes them from the entity list so they take zero knockback/damage.
     * Consumed immediately when the matching explosion fires.
     */
    public static final Set<UUID> playerNoExplosionDamage =
            Collections.synchronizedSet(new HashSet<>());

    public ConsentMod() {
        LOGGER.info("[ConsentMod] Loaded! Creepers will now ask for your consent. \uD83D\uDC9A");
    }
}
