/*
 * Runs the three client tick handlers in a fixed order: weapon, utility, jet saddle.
 */
package com.jalnetia.warbridle.client;

public final class ClientTicks {
	private ClientTicks() {
	}

	public static void tick() {
		HorseWeaponClientEvents.tick();
		HorseUtilityClientEvents.tick();
		JetSaddleClientEvents.tick();
	}
}
