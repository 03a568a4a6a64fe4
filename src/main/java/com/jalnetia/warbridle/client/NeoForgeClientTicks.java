/*
 * Forwards each end-of-tick client event to ClientTicks.tick; the annotation registers the class
 * on the game event bus for the client side only.
 */
package com.jalnetia.warbridle.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "warbridle", value = Dist.CLIENT)
public final class NeoForgeClientTicks {
    private NeoForgeClientTicks() {}

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        ClientTicks.tick();
    }
}
