/*
 * Tests the jet saddle: holding jump thrusts along the look while fuel lasts, releasing it glides,
 * and landing hurts neither horse nor rider, unlike with a plain saddle. Other tests check that
 * creative riders use no fuel and that the synced flag follows the saddle and survives a reload.
 */
package com.jalnetia.warbridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalnetia.warbridle.horse.JetSaddleHandler;
import com.jalnetia.warbridle.horse.JetSaddleSynced;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.junit.jupiter.api.Test;

class JetSaddleTest extends GameTest {
	@Test
	void thrustUsesFuelGlidesAndLandsUnhurt() {
		play("/give blaze_powder 1");
		AbstractHorse horse = ride("warbridle:jet_saddle", "air");
		play("look -90 -20", "press jump", "/tick 10");
		assertTrue(horse.getY() > 66 && horse.getX() > 2, "lifted along the look");
		// Speed stays at or under 1.65, with a small tolerance.
		assertTrue(horse.getDeltaMovement().length() <= 1.65 + 1.0E-6);
		play("/tick 15");
		// Twenty-five ticks of thrust use up the one powder.
		assertEquals(0, count("minecraft:blaze_powder"), "one fuel item per fuelInterval ticks");
		double y = horse.getY();
		play("/tick 10");
		assertTrue(horse.getY() < y, "no fuel, no thrust");

		play("release jump", "/tick 5");
		// Five ticks after release, the horse sinks slower than 0.72 a tick while still moving
		// east faster than 0.3.
		assertTrue(horse.getDeltaMovement().y < 0 && horse.getDeltaMovement().y > -0.72 && horse.getDeltaMovement().x > 0.3, "gliding");
		play("/tick 300");
		assertTrue(horse.onGround());
		assertEquals(horse.getMaxHealth(), horse.getHealth());
		assertEquals(20.0F, player().getHealth());
	}

	@Test
	void creativeRiderThrustsWithoutFuel() {
		play("/gamemode creative", "/give blaze_powder 1");
		AbstractHorse horse = ride("warbridle:jet_saddle", "air");
		play("press jump", "/tick 45");
		assertTrue(horse.getY() > 66);
		assertEquals(1, count("minecraft:blaze_powder"));
	}

	@Test
	void plainSaddleTakesFallDamage() {
		AbstractHorse horse = ride("saddle", "air");
		// A 16-block drop from y 80 to the ground at 64.
		play("/tp horse 0 80 0", "/tick 60");
		assertTrue(horse.getHealth() < horse.getMaxHealth());
		assertFalse(JetSaddleHandler.hasJetSaddle(horse));
	}

	@Test
	void equippedStateIsSyncedAndSurvivesReload() {
		AbstractHorse horse = ride("warbridle:jet_saddle", "air");
		play("/tick 1");
		assertTrue(((JetSaddleSynced) horse).warbridle$hasJetSaddleSynced());
		play("/item replace entity horse horse.saddle with saddle", "/tick 1");
		assertFalse(((JetSaddleSynced) horse).warbridle$hasJetSaddleSynced());

		// The horse is fetched again after reload and must still carry the jet saddle and the
		// player.
		play("/item replace entity horse horse.saddle with warbridle:jet_saddle", "reload");
		AbstractHorse reloaded = entity("horse");
		assertTrue(JetSaddleHandler.hasJetSaddle(reloaded));
		assertEquals(reloaded, player().getVehicle());
	}
}
