package com.example.consentmod.mixin;

import com.example.consentmod.ConsentMod;
import com.example.consentmod.client.ClientHelper;

import java.util.UUID;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public class CreeperMixin {

    /**
     * Cancels explodeCreeper server-side and opens the consent screen.
     *
     * On each call:
     *   • grantedConsent has UUID → YES → let normal explosion through
     *   • deniedConsent has UUID  → NO  → let explosion through; ConsentEventHandler
     *                                      shields the player who answered NO
     *   • still in waitingForConsent → cancel again (no opening the screen again)
     *   • otherwise → cancel and ask the player
     */
    @Inject(method = "explodeCreeper", at = @At("HEAD"), cancellable = true)
    private void consentMod$onExplodeCreeper(CallbackInfo ci) {
        // Cast through Object because the mixin class is not declared as a Creeper subtype. At
        // runtime this is the creeper.
        Creeper creeper = (Creeper) (Object) this;

        // Client side: do nothing.
        if (creeper.level().isClientSide()) return;

        // The consent sets are keyed by creeper UUID. Because remove() returns true only once,
        // each YES or NO covers exactly one explodeCreeper call.
        UUID id = creeper.getUUID();

        // YES was recorded — let the normal explosion play out this time.
        if (ConsentMod.grantedConsent.remove(id)) return;

        // NO was recorded — let the explosion through; the player's damage is blocked in ConsentEventHandler.
        if (ConsentMod.deniedConsent.remove(id)) return;

        // Already waiting for the player's answer — cancel this tick too.
        if (ConsentMod.waitingForConsent.contains(id)) {
            // This keeps a creeper that retries every tick from opening the screen again while its
            // answer is pending.
            ci.cancel();
            return;
        }

        // First request: cancel and ask the player.
        ci.cancel();
        // The id is added before the screen is requested so ClientHelper can remove it again if
        // another prompt is already open.
        ConsentMod.waitingForConsent.add(id);
        ConsentMod.LOGGER.debug("[ConsentMod] Creeper {} wants to explode — asking for consent.", id);

        // Only open the screen on a physical client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The call stays behind the dist check so ClientHelper and ConsentScreen are never
            // loaded on a dedicated server.
            ClientHelper.openConsentScreen(id);
        }
    }
}
