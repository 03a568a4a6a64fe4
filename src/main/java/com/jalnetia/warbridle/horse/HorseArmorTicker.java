/*
 * Runs once per server tick for a horse and routes on the body armor item. Weapon armor lowers its
 * stored heat and runs its weapon type's tick. Utility armor runs the lantern or frost walker
 * handler. In every case except lantern armor, any lamp light left from earlier lantern armor is
 * removed.
 */
package com.jalnetia.warbridle.horse;

import com.jalnetia.warbridle.horse.utility.HorseFrostWalkerHandler;
import com.jalnetia.warbridle.horse.utility.HorseLampHandler;
import com.jalnetia.warbridle.horse.utility.HorseUtilityType;
import com.jalnetia.warbridle.horse.weapon.HorseWeaponState;
import com.jalnetia.warbridle.horse.weapon.HorseWeapons;
import com.jalnetia.warbridle.item.HorseUtilityArmorItem;
import com.jalnetia.warbridle.item.HorseWeaponArmorItem;
import com.jalnetia.warbridle.registration.ModDataComponents;

import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;

/**
 * Server tick for any horse wearing Warbridle armor.
 * <p>
 * Handles weapon heat cooldown, weapon tick logic,
 * and utility effects (lantern, frost walker).
 */
public final class HorseArmorTicker {
	private HorseArmorTicker() {}

	public static void tick(AbstractHorse horse) {
		// Armor state and placed blocks change only on the server.
		if (horse.level().isClientSide) return;

		ItemStack armor = horse.getBodyArmorItem();

		if (armor.getItem() instanceof HorseWeaponArmorItem weaponArmor) {
			// Switching straight from lantern to weapon armor would otherwise leave the light
			// block behind.
			HorseLampHandler.clear(horse);
			HorseWeaponState state = armor.getOrDefault(ModDataComponents.WEAPON_STATE.get(), HorseWeaponState.EMPTY);
			// Writes back the cooled state only while heat is above zero, so a cold weapon's
			// component is left unchanged.
			if (state.heat() > 0) armor.set(ModDataComponents.WEAPON_STATE.get(), state.cool());
			HorseWeapons.get(weaponArmor.getWeaponType()).tick(horse, armor);
			return;
		}

		if (armor.getItem() instanceof HorseUtilityArmorItem utilArmor) {
			if (utilArmor.getUtilityType() == HorseUtilityType.LANTERN) HorseLampHandler.tick(horse);
			else HorseLampHandler.clear(horse);
			// Lantern and frost walker are separate utility types, so at most one of these two
			// handlers acts.
			if (utilArmor.getUtilityType() == HorseUtilityType.FROST_WALKER) HorseFrostWalkerHandler.tick(horse);
			return;
		}

		// Reached with no Warbridle armor, so a lamp placed before the armor came off is still
		// removed.
		HorseLampHandler.clear(horse);
	}
}
