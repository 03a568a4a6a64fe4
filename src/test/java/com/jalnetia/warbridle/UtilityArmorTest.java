/*
 * Tests the utility armors while riding: the chest keeps its items on the armor item, the crafting
 * grid crafts and returns leftovers, the sleeping bag places a bed only at night and clears it,
 * the lantern keeps one light block with the horse, and frost walker freezes water that later
 * melts. Menus open by sneaking and using, and results are read from show text, inventory counts
 * and set-block counts.
 */
package com.jalnetia.warbridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.Test;

class UtilityArmorTest extends GameTest {
	@Test
	void chestKeepsItsItemsOnTheArmor() {
		play("/give oak_log 5");
		AbstractHorse horse = ride("saddle", "warbridle:chest_horse_armor");
		String out = play("press sneak", "press use", "/tick 2", "show");
		assertTrue(out.contains("screen: Horse Chest") && out.contains("63 slots"), out);
		// Shift-clicking slot 54 moves the five logs from the player's slots onto the armor.
		play("click 54 shift", "close", "release use", "/tick 1");
		assertEquals(0, count("minecraft:oak_log"));
		out = play("press use", "/tick 2", "show");
		assertTrue(out.contains("slot 0=minecraft:oak_log x5"), out);

		play("close", "release use", "release sneak", "dismount", "/tick 1");
		AbstractHorse other = (AbstractHorse) horse.getType().create(horse.level());
		other.moveTo(0, 64, -2, 0, 0);
		other.setTamed(true);
		// The armor item moves to a new horse, and its stored logs must come with it.
		other.setBodyArmorItem(horse.getBodyArmorItem());
		horse.setBodyArmorItem(net.minecraft.world.item.ItemStack.EMPTY);
		horse.level().addFreshEntity(other);
		play("press sneak", "interact " + other.getId(), "click 0", "close");
		assertEquals(5, count("minecraft:oak_log"), "the items travelled with the armor");

		play("interact " + other.getId(), "/tp @s 0 64 20", "/tick 1");
		// Moving 20 blocks away with the menu open closes it.
		assertNull(Minecraft.getInstance().screen, "walking away closes it");
	}

	@Test
	void craftingGridCraftsAndReturnsLeftovers() {
		play("/give oak_log 2", "/give stick 1");
		ride("saddle", "warbridle:crafting_horse_armor");
		// Clicks on 37 and then 1 put the logs in the grid, and the result in slot 0 shows 4
		// planks.
		String out = play("press sneak", "press use", "/tick 2", "click 37", "click 1", "show");
		assertTrue(out.contains("screen: Horse Crafting") && out.contains("slot 0=minecraft:oak_planks x4"), out);
		play("click 0 shift", "click 38", "click 5", "close");
		// Shift-taking the result crafts both logs: 2 times 4 is 8 planks.
		assertEquals(8, count("minecraft:oak_planks"));
		assertEquals(0, count("minecraft:oak_log"));
		// The stick placed in grid slot 5 comes back when the screen closes.
		assertEquals(1, count("minecraft:stick"), "left in the grid, back on close");
	}

	@Test
	void sleepingBagSleepsAtNightWithoutMovingTheRespawnPoint() {
		play("/setblock 0 64 0 water");
		ride("saddle", "warbridle:sleeping_bag_horse_armor");
		String out = play("press sneak", "press use", "/tick 2", "show");
		assertTrue(out.contains("You can sleep only at night"), out);
		assertFalse(player().isSleeping());

		play("release use", "release sneak", "ride", "/time set night", "press sneak", "press use", "/tick 2");
		assertTrue(player().isSleeping());
		// A bed takes two blocks, and sleeping sets no respawn point.
		assertEquals(2, blocks("minecraft:white_bed"));
		assertNull(player().getRespawnPosition());
		play("release use", "/tick 120");
		assertFalse(player().isSleeping());
		assertEquals(0, blocks("minecraft:white_bed"));
		assertNull(player().getRespawnPosition());
		// After waking, the bed is gone and the water at the horse's spot is still there.
		assertEquals(1, blocks("minecraft:water"), "the bed took no water's place");

		play("/setblock 0 64 0 stone", "/setblock 0 65 0 stone", "/time set night", "interact");
		// With stone in both bed spots, the bag reports no room.
		assertTrue(play("show").contains("No room for the sleeping bag."));
	}

	@Test
	void lanternLightFollowsTheHorseAndGoesWithIt() {
		play("/setblock 3 64 0 water");
		AbstractHorse horse = ride("saddle", "warbridle:lantern_horse_armor");
		assertTrue(play("/tick 1", "show").contains("block 0, 64, 0 warbridle:horse_lamp_light light 15"));
		// Over water the light moves up one block to y 65.
		assertTrue(play("/tp horse 3 64 0", "/tick 1", "show").contains("block 3, 65, 0 warbridle:horse_lamp_light"), "above the water");
		// Only one light block exists, so the old one was removed.
		assertEquals(1, blocks("warbridle:horse_lamp_light"));
		play("/item replace entity horse armor.body with warbridle:chest_horse_armor", "/tick 1");
		assertEquals(0, blocks("warbridle:horse_lamp_light"));
		play("/item replace entity horse armor.body with warbridle:lantern_horse_armor", "/tick 1");
		assertEquals(1, blocks("warbridle:horse_lamp_light"));
		horse.discard();
		// Discarding the horse removes its light and leaves the water.
		assertEquals(0, blocks("warbridle:horse_lamp_light"));
		assertEquals(1, blocks("minecraft:water"));
	}

	@Test
	void frostWalkerFreezesWaterThatMeltsAgain() {
		for (int x = -1; x <= 4; x++) {
			play("/setblock " + x + " 63 0 water");
		}
		// Six source blocks from x -1 to 4 plus one flowing block make seven water blocks.
		play("/setblock 1 63 1 water[level=1]");
		AbstractHorse horse = ride("saddle", "warbridle:frost_walker_horse_armor");
		assertTrue(horse.canStandOnFluid(Fluids.WATER.defaultFluidState()));
		play("/tick 5");
		assertTrue(blocks("minecraft:frosted_ice") > 0);
		// The horse stands on frosted ice at y 64 without sinking.
		assertEquals(64.0, horse.getY(), 1.0E-6);
		play("/item replace entity horse armor.body with air");
		assertFalse(horse.canStandOnFluid(Fluids.WATER.defaultFluidState()));
		play("dismount", "/tp horse 30 64 30", "/tick 600");
		assertEquals(0, blocks("minecraft:frosted_ice"));
		assertEquals(7, blocks("minecraft:water"));
		// Far from the horse all the ice melts back, and the flowing block stays flowing at level
		// 1.
		assertTrue(play("show").contains("block 1, 63, 1 minecraft:water level 1"), "flowing water is not frozen into a source");
	}
}
