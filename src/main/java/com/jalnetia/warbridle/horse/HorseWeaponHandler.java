/*
 * Server-side helpers for firing the weapon built into a ridden horse's armor and for spending
 * ammo from the rider. tryFire turns the horse's weapon armor into its weapon and passes the
 * rider's aim as a direction vector. isOnCooldown and markFired share a WEAPON_STATE component
 * stored on the armor stack, while the tagged-item methods count or take ammo from every inventory
 * slot. Riders in creative (instabuild) count as having unlimited ammo and lose nothing.
 */
package com.jalnetia.warbridle.horse;

import com.jalnetia.warbridle.horse.weapon.HorseWeaponState;
import com.jalnetia.warbridle.horse.weapon.HorseWeapons;
import com.jalnetia.warbridle.item.HorseWeaponArmorItem;
import com.jalnetia.warbridle.registration.ModDataComponents;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class HorseWeaponHandler {
	private HorseWeaponHandler() {
	}

	public static void tryFire(ServerPlayer rider, float yaw, float pitch) {
		// Only a living horse that the rider is sitting on can fire; any other vehicle or none
		// does nothing.
		if (!(rider.getVehicle() instanceof AbstractHorse horse) || !horse.isAlive()) {
			return;
		}
		ItemStack armor = horse.getBodyArmorItem();
		if (armor.getItem() instanceof HorseWeaponArmorItem item) {
			// directionFromRotation takes pitch first and yaw second, turning the aim into a unit
			// vector.
			HorseWeapons.get(item.getWeaponType()).tryFire(rider, horse, armor, Vec3.directionFromRotation(pitch, yaw));
		}
	}

	public static boolean isOnCooldown(ItemStack armor, long gameTime, int ticks) {
		HorseWeaponState state = armor.get(ModDataComponents.WEAPON_STATE.get());
		// Blocked only while gameTime is at or after the last shot and fewer than ticks have
		// passed: with a last shot at 100 and ticks 5, times 100 to 104 are blocked and 105 is
		// free. No state, or a time earlier than the record, counts as ready.
		return state != null && gameTime >= state.lastFireTick() && gameTime - state.lastFireTick() < ticks;
	}

	public static void markFired(ItemStack armor, long gameTime, int heat) {
		// Replaces the whole state, so the heat given here overwrites the stored value rather than
		// adding to it.
		armor.set(ModDataComponents.WEAPON_STATE.get(), new HorseWeaponState(gameTime, heat));
	}

	public static boolean hasTaggedItem(ServerPlayer rider, TagKey<Item> tag) {
		return countTaggedItem(rider, tag) > 0;
	}

	public static int countTaggedItem(ServerPlayer rider, TagKey<Item> tag) {
		if (rider.getAbilities().instabuild) {
			// MAX_VALUE makes every ammo check pass for creative riders.
			return Integer.MAX_VALUE;
		}
		Inventory inventory = rider.getInventory();
		int count = 0;
		// Walks every slot the inventory reports, which for a player covers the main slots, the
		// armor slots and the offhand.
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			if (inventory.getItem(i).is(tag)) {
				count += inventory.getItem(i).getCount();
			}
		}
		return count;
	}

	public static ItemStack consumeTaggedItem(ServerPlayer rider, TagKey<Item> tag, Item fallback) {
		return consumePreferredTaggedItem(rider, null, tag, fallback);
	}

	public static ItemStack consumePreferredTaggedItem(ServerPlayer rider, Item preferred, TagKey<Item> tag, Item fallback) {
		if (rider.getAbilities().instabuild) {
			// Creative riders get a fresh stack of the fallback item and nothing is taken from
			// them.
			return new ItemStack(fallback);
		}
		Inventory inventory = rider.getInventory();
		if (preferred != null) {
			for (int i = 0; i < inventory.getContainerSize(); i++) {
				if (inventory.getItem(i).is(preferred)) {
					// split(1) takes one item out of the slot's stack and returns it, so the
					// inventory shrinks by one.
					return inventory.getItem(i).split(1);
				}
			}
		}
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			if (inventory.getItem(i).is(tag)) {
				return inventory.getItem(i).split(1);
			}
		}
		// Empty when neither the preferred item nor any tagged item is present.
		return ItemStack.EMPTY;
	}

	public static int consumeTaggedCount(ServerPlayer rider, TagKey<Item> tag, int count) {
		if (rider.getAbilities().instabuild) {
			// Creative riders report the whole request as consumed without losing anything.
			return count;
		}
		Inventory inventory = rider.getInventory();
		int consumed = 0;
		for (int i = 0; i < inventory.getContainerSize() && consumed < count; i++) {
			ItemStack stack = inventory.getItem(i);
			if (stack.is(tag)) {
				// split takes at most what the stack holds, so the total can stay short; asking
				// for 5 from stacks of 3 and 4 takes 3, then 2, and returns 5, while asking for 10
				// returns 7.
				consumed += stack.split(count - consumed).getCount();
			}
		}
		return consumed;
	}
}
