package com.example.consentmod.client;

import com.example.consentmod.ConsentMod;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only helper.
 * Only called after FMLEnvironment.dist == CLIENT is confirmed,
 * which keeps ConsentScreen from being class-loaded on a dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public class ClientHelper {

    /**
     * Called from the server thread. mc.execute moves the work to the client thread, where screens
     * may be changed.
     */
    public static void openConsentScreen(UUID creeperUUID) {
        Minecraft mc = Minecraft.getInstance();
        mc.execute(() -> {
            // Only one prompt at a time. Dropping the id lets the creeper's next explodeCreeper
            // call ask again.
            if (!(mc.screen instanceof ConsentScreen)) {
                mc.setScreen(new ConsentScreen(creeperUUID));
            } else {
                // Busy: ask again on a later tick.
                ConsentMod.waitingForConsent.remove(creeperUUID);
            }
        });
    }
}
