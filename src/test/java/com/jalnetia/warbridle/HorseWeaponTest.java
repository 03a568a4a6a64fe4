/*
 * Gameplay tests for each weapon armor, fired from a tame horse at 0 64 0 facing east toward a
 * zombie summoned along the x axis. Each test gives ammunition, holds attack and advances ticks,
 * then checks inventory counts, the target's health and fire, sounds in show, and entity or block
 * counts. Config toggles go through editConfig, and Main.newWorld starts a second scenario inside
 * one test.
 */
package com.jalnetia.warbridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalnetia.warbridle.horse.weapon.HorseWeaponState;
import com.jalnetia.warbridle.registration.ModDataComponents;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.junit.jupiter.api.Test;

class HorseWeaponTest extends GameTest {
	/**
	 * Summons a zombie at x, 64, 0, on the horse's line of sight, and returns it through the
	 * zombie target.
	 */
	private static LivingEntity zombieAt(double x) {
		play("/summon zombie " + x + " 64 0");
		return entity("zombie");
	}

	@Test
	void spearHurtsAndKnocksBackWhatItRunsInto() {
		LivingEntity zombie = zombieAt(2.5);
		ride("saddle", "warbridle:spear_horse_armor");
		String heard = play("/tick 2", "show");
		// Spear damage of 8: the zombie falls from 20 health to 12 and is pushed past x 2.6.
		assertEquals(12.0F, zombie.getHealth());
		assertTrue(zombie.getX() > 2.6, "knocked back");
		assertTrue(heard.contains("item.trident.hit"), heard);
	}

	@Test
	void archerUsesEmberArrowsFirstOncePerCooldown() {
		LivingEntity zombie = zombieAt(8);
		play("/give arrow 5", "/give warbridle:ember_arrow 1");
		ride("saddle", "warbridle:archer_horse_armor");
		play("press attack", "/tick 2");
		assertEquals(0, count("warbridle:ember_arrow"));
		assertEquals(5, count("minecraft:arrow"));
		play("/tick 11");
		assertEquals(5, count("minecraft:arrow"), "still cooling down");
		play("/tick 1");
		// No second shot within 13 ticks of the press, one plain arrow used by 14.
		assertEquals(4, count("minecraft:arrow"));
		assertTrue(zombie.getHealth() < 20.0F && zombie.isOnFire(), "the ember arrow hit and set it burning");
	}

	@Test
	void archerWithoutArrowsClicksAndCreativeUsesNone() {
		ride("saddle", "warbridle:archer_horse_armor");
		String out = play("press attack", "/tick 2", "show");
		assertTrue(out.contains("block.dispenser.fail"), out);
		assertEquals(0, entities("minecraft:arrow"));
		play("/gamemode creative", "/give arrow 2", "/tick 13");
		assertEquals(2, count("minecraft:arrow"));
		// In creative the arrow still flies, but the stack of two stays whole.
		assertEquals(1, entities("minecraft:arrow"));
	}

	@Test
	void minigunFiresEmberBulletsFirstHeatsUpAndClicksWhenEmpty() {
		LivingEntity zombie = zombieAt(6);
		play("/give iron_nugget 3", "/give warbridle:ember_bullet 1");
		AbstractHorse horse = ride("saddle", "warbridle:minigun_horse_armor");
		play("press attack", "/tick 2");
		// The ember bullet goes first, the three nuggets stay, and firing has raised the stored
		// heat above 0.
		assertEquals(0, count("warbridle:ember_bullet"));
		assertEquals(3, count("minecraft:iron_nugget"));
		assertTrue(horse.getBodyArmorItem().get(ModDataComponents.WEAPON_STATE.get()).heat() > 0);
		String out = play("/tick 12", "show");
		assertEquals(0, count("minecraft:iron_nugget"));
		assertTrue(zombie.getHealth() < 20.0F && zombie.isOnFire(), "bullets hit, the ember one burns");
		// Fourteen ticks use up the three nuggets, and then the dry sound plays.
		assertTrue(out.contains("warbridle:minigun_dry"), out);
	}

	@Test
	void flamethrowerBurnsWhatItSpraysUntilWater() throws Exception {
		LivingEntity zombie = zombieAt(5);
		play("/give blaze_powder 2");
		ride("saddle", "warbridle:flamethrower_horse_armor");
		play("press attack", "/tick 7");
		// One powder is used within 7 ticks, the second within 8.
		assertEquals(1, count("minecraft:blaze_powder"), "one powder lasts ammoInterval ticks");
		assertTrue(zombie.getHealth() < 20.0F && zombie.isOnFire());
		assertTrue(blocks("minecraft:fire") > 0);
		play("/tick 1");
		assertEquals(0, count("minecraft:blaze_powder"));

		net.minecraft.client.main.Main.newWorld();
		LivingEntity behindWater = zombieAt(5);
		// Two water blocks at x 3 stand between the horse and the zombie at x 5.
		play("/give blaze_powder 1", "/setblock 3 65 -1 water", "/setblock 3 65 0 water");
		ride("saddle", "warbridle:flamethrower_horse_armor");
		play("press attack", "/tick 4");
		assertEquals(0, count("minecraft:blaze_powder"));
		// The powder is still used, but the zombie behind the water keeps all 20 health.
		assertEquals(20.0F, behindWater.getHealth());
	}

	@Test
	void rocketExplodesWhereItHitsAndBreaksBlocksOnlyWhenAllowed() throws Exception {
		LivingEntity zombie = zombieAt(8);
		play("/give firework_rocket 1", "/give fire_charge 1");
		ride("saddle", "warbridle:rocket_horse_armor");
		play("press attack", "/tick 10");
		assertEquals(1, count("minecraft:firework_rocket") + count("minecraft:fire_charge"));
		assertTrue(zombie.getHealth() < 20.0F);
		// Air among the set blocks shows the explosion removed ground.
		assertTrue(blocks("minecraft:air") > 0, "the explosion broke the ground");

		net.minecraft.client.main.Main.newWorld();
		editConfig("breakBlocks = true", "breakBlocks = false");
		play("/give firework_rocket 1");
		ride("saddle", "warbridle:rocket_horse_armor");
		// Pitch 30 aims down at the ground; with breakBlocks off, no block becomes air.
		play("look -90 30", "press attack", "/tick 10");
		assertEquals(0, count("minecraft:firework_rocket"));
		assertEquals(0, blocks("minecraft:air"));
	}

	@Test
	void bolaBurstHurtsAndSlowsAndLeavesNothing() {
		LivingEntity zombie = zombieAt(5);
		play("/give string 1");
		ride("saddle", "warbridle:bola_horse_armor");
		play("press attack", "/tick 2");
		long bolas = entities("warbridle:horse_bola");
		// One string gives a burst of five to seven bolas.
		assertTrue(bolas >= 5 && bolas <= 7, "bolas: " + bolas);
		play("release attack", "/tick 40");
		assertTrue(zombie.getHealth() < 20.0F && zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN) != null);
		// After 40 ticks the zombie is hurt and slowed, and every bola entity is gone.
		assertEquals(0, entities("warbridle:horse_bola"));
	}

	@Test
	void cobwebBundlePlacesAsManyWebsAsItUsed() {
		play("/give cobweb 3");
		ride("saddle", "warbridle:cobweb_horse_armor");
		play("look -90 20", "press attack", "/tick 2", "release attack", "/tick 40");
		assertEquals(0, count("minecraft:cobweb"));
		assertEquals(3, blocks("minecraft:cobweb"));

		// Bundles fired low at the ground, each from a new spot, so that no cluster runs out of room.
		play("/give cobweb 60", "look -90 10");
		for (int i = 1; i <= 6; i++) {
			// Six shots from x 20, 40 and so on up to 120, each well away from the others.
			play("/tp horse " + 20 * i + " 64 0", "press attack", "/tick 2", "release attack", "/tick 40");
		}
		long used = 60 - count("minecraft:cobweb");
		assertTrue(used >= 30 && used <= 42, "used " + used);
		// Between 30 and 42 used, 5 to 7 a bundle on average, and each web used becomes a placed
		// block on top of the first three.
		assertEquals(3 + used, blocks("minecraft:cobweb"));
	}

	@Test
	void weaponsSpareOtherPlayersWhenHurtPlayersIsOff() throws Exception {
		editConfig("hurtPlayers = true", "hurtPlayers = false");
		ServerPlayer other = new ServerPlayer(Minecraft.getInstance().level);
		other.moveTo(2.5, 64, 0, 0, 0);
		Minecraft.getInstance().level.addFreshEntity(other);
		ride("saddle", "warbridle:spear_horse_armor");
		play("/tick 2");
		assertEquals(20.0F, other.getHealth());
		// With hurtPlayers off, a player standing where the spear test's zombie stood keeps 20
		// health and is not pushed.
		assertFalse(other.getX() > 2.6);
	}
}
