/*
 * Passes two player events to HorseSleepingBagHandler. A spawn point change is cancelled when the
 * handler asks for it, and every wake-up is forwarded unchanged.
 */
package com.jalnetia.warbridle.horse.utility;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerSetSpawnEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

@EventBusSubscriber(modid = "warbridle")
public final class HorseSleepingBagEvents {
	private HorseSleepingBagEvents() {}

	@SubscribeEvent
	public static void onSetSpawn(PlayerSetSpawnEvent event) {
		// When the handler returns true, the player's spawn point is not changed by this event.
		if (HorseSleepingBagHandler.shouldCancelSetSpawn(event.getEntity())) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onWake(PlayerWakeUpEvent event) {
		HorseSleepingBagHandler.onWake(event.getEntity());
	}
}
