/*
 * Sends a fire packet with the player's current yaw and pitch while three conditions hold. The
 * player must ride a Horse whose body armor is weapon armor of an automatic type, and no screen
 * may be open. A packet is sent on every client tick the attack key is held. Unlike the utility
 * handler there is no press detection, so holding the key sends one packet per tick.
 */
package com.jalnetia.warbridle.client;

import com.jalnetia.warbridle.item.HorseWeaponArmorItem;
import com.jalnetia.warbridle.network.FireHorseWeaponPayload;
import com.jalnetia.warbridle.platform.Services;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.animal.horse.Horse;

public final class HorseWeaponClientEvents {
	private HorseWeaponClientEvents() {
	}

	public static void tick() {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null || minecraft.level == null || minecraft.screen != null) {
			return;
		}
		if (!(minecraft.player.getVehicle() instanceof Horse horse) || !(horse.getBodyArmorItem().getItem() instanceof HorseWeaponArmorItem armorItem)) {
			return;
		}
		// Weapon types that are not automatic send nothing from this tick handler.
		if (!armorItem.getWeaponType().isAutomatic()) {
			return;
		}
		if (minecraft.options.keyAttack.isDown()) {
			Services.PLATFORM.sendToServer(new FireHorseWeaponPayload(minecraft.player.getYRot(), minecraft.player.getXRot()));
		}
	}
}
