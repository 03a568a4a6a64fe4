/*
 * Client-side checks run through the GameTest console: tooltips in two languages, which horse
 * layers and projectile renderers draw, and which screens the armor menus open. Rendering checks
 * either count vertices per texture in a BufferSource or search the text of the render command for
 * texture ids.
 */
package com.jalnetia.warbridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalnetia.warbridle.client.HorseChestScreen;
import com.jalnetia.warbridle.client.HorseCraftingScreen;

import com.jalnetia.warbridle.client.HorseWeaponModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
	private static final String[] WEAPONS = {"spear", "archer", "minigun", "flamethrower", "rocket", "bola", "cobweb"};
	private static final ResourceLocation WEAPON_TEXTURE = Warbridle.id("textures/entity/horse/weapon.png");

	@Test
	void tooltipsInEnglishAndTurkish() {
		for (String armor : new String[] {"minigun", "chest", "crafting", "sleeping_bag", "lantern", "frost_walker"}) {
			// Each armor tooltip has at least two lines, its name and one or more lines after it.
			assertTrue(play("tooltip warbridle:" + armor + "_horse_armor").split("\n").length >= 2, armor);
		}
		assertTrue(play("tooltip warbridle:rocket_horse_armor").contains("Ammo: Firework Rockets, Fire Charges"));
		assertTrue(play("tooltip warbridle:jet_saddle").contains("Fuel: Blaze Powder, Fire Charges"));
		try {
			assertTrue(play("/language tr_tr", "tooltip warbridle:jet_saddle").contains("Yakıt: Blaze Tozu, Ateş Topu"));
		} finally {
			play("/language en_us");
		}
	}

	@Test
	void horseLayersDrawOnlyTheirPart() {
		ride("saddle", "air");
		String plain = play("render");
		// With no armor on, nothing from this mod may appear in the render.
		assertFalse(plain.contains("warbridle:"), plain);
		int drawn = 0;
		for (String weapon : WEAPONS) {
			play("/item replace entity horse armor.body with warbridle:" + weapon + "_horse_armor");
			MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
			Minecraft.getInstance().getEntityRenderDispatcher().render(entity("horse"), new PoseStack(), buffers);
			// Adds up the vertices drawn with the weapon texture for each of the seven armors in
			// turn.
			drawn += buffers.vertices.get(WEAPON_TEXTURE);
		}
		MultiBufferSource.BufferSource whole = new MultiBufferSource.BufferSource();
		HorseWeaponModel.createBodyLayer().bakeRoot().render(new PoseStack(), whole.getBuffer(RenderType.entityCutoutNoCull(WEAPON_TEXTURE)), 0, 0, -1);
		// The whole weapon model drawn once must give exactly the sum of the seven single-armor
		// draws.
		assertEquals(whole.vertices.get(WEAPON_TEXTURE), drawn, "each weapon draws only its own part");
		String utility = play("/item replace entity horse armor.body with warbridle:lantern_horse_armor", "render");
		// Utility armor draws with its own texture and none of the weapon texture.
		assertTrue(utility.contains("horse/utility.png") && !utility.contains("weapon.png"), utility);
		String jet = play("/item replace entity horse horse.saddle with warbridle:jet_saddle", "/tick 1", "render");
		assertTrue(jet.contains("horse/jet_saddle.png"), jet);
	}

	@Test
	void projectilesDrawWithTheirOwnRenderers() {
		play("/give iron_nugget 1", "/give firework_rocket 1", "/give string 1", "/give cobweb 5");
		ride("saddle", "warbridle:minigun_horse_armor");
		// Pitch -30 aims upward, so the shots stay in the air; attack stays pressed, and each
		// armor swapped in below fires during its one tick.
		play("look -90 -30", "press attack", "/tick 2");
		for (String weapon : new String[] {"rocket", "bola", "cobweb"}) {
			play("/item replace entity horse armor.body with warbridle:" + weapon + "_horse_armor", "/tick 1");
		}
		String out = play("render");
		for (String texture : new String[] {"minigun_bullet", "horse_rocket", "horse_bola", "horse_cobweb"}) {
			// All four projectile kinds must be in flight together for this single render.
			assertTrue(out.contains("warbridle:textures/entity/" + texture + ".png"), texture + " in " + out);
		}
	}

	@Test
	void horseMenusOpenTheirScreens() {
		play("/give stick 1");
		ride("saddle", "warbridle:chest_horse_armor");
		// Sneaking while using the ridden horse opens the armor's screen.
		play("press sneak", "press use", "/tick 2");
		assertInstanceOf(HorseChestScreen.class, Minecraft.getInstance().screen);
		String drawn = play("render");
		assertTrue(drawn.contains("Horse Chest") && drawn.contains("minecraft:stick"), drawn);
		// Closing and releasing use before the swap makes the next press a fresh use that opens
		// the crafting screen.
		play("close", "release use", "/item replace entity horse armor.body with warbridle:crafting_horse_armor", "press use", "/tick 2");
		assertInstanceOf(HorseCraftingScreen.class, Minecraft.getInstance().screen);
		assertEquals("Horse Crafting", Minecraft.getInstance().screen.getTitle().getString());
	}
}
