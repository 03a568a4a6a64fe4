/*
 * Sends one open-utility request to the server for each new press of sneak and use together. This
 * happens only while the player rides any AbstractHorse wearing utility armor and no screen is
 * open. wasUseDown holds the previous tick's state, so holding the keys sends a single packet. It
 * resets to false whenever those conditions fail, so returning to the horse with the keys already
 * held counts as a fresh press.
 */
package com.jalnetia.warbridle.client;

import com.jalnetia.warbridle.item.HorseUtilityArmorItem;
import com.jalnetia.warbridle.network.OpenHorseUtilityPayload;
import com.jalnetia.warbridle.platform.Services;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public final class HorseUtilityClientEvents {
	private static boolean wasUseDown;

	private HorseUtilityClientEvents() {
	}

	public static void tick() {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null || minecraft.level == null || minecraft.screen != null) {
			wasUseDown = false;
			return;
		}
		if (!(minecraft.player.getVehicle() instanceof AbstractHorse horse)
				|| !(horse.getBodyArmorItem().getItem() instanceof HorseUtilityArmorItem)) {
			wasUseDown = false;
			return;
		}
		boolean useDown = minecraft.player.isShiftKeyDown() && minecraft.options.keyUse.isDown();
		// The request is sent only on the tick the combination changes from released to held.
		if (useDown && !wasUseDown) {
			Services.PLATFORM.sendToServer(new OpenHorseUtilityPayload());
		}
		wasUseDown = useDown;
	}
}
