/*
 * Checks that loading the mod registers the expected entries, applies the horse mixin, builds the
 * creative tab, and reads and corrects its config file. Registry checks count only ids in the
 * mod's namespace, so each exact number must change whenever something is registered or removed.
 */
package com.jalnetia.warbridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.horse.JetSaddleSynced;
import com.jalnetia.warbridle.registration.ModCreativeTabs;
import com.jalnetia.warbridle.registration.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class ModLoadTest extends GameTest {
	private static long count(net.minecraft.core.Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals(Warbridle.MOD_ID)).count();
	}

	@Test
	void registersEverythingAndAppliesTheMixins() {
		assertEquals(16, count(BuiltInRegistries.ITEM));
		assertEquals(1, count(BuiltInRegistries.BLOCK));
		assertEquals(4, count(BuiltInRegistries.ENTITY_TYPE));
		assertEquals(13, count(BuiltInRegistries.SOUND_EVENT));
		assertEquals(1, count(BuiltInRegistries.DATA_COMPONENT_TYPE));
		assertEquals(2, count(BuiltInRegistries.MENU));
		assertEquals(1, count(BuiltInRegistries.CREATIVE_MODE_TAB));
		// A new horse that implements JetSaddleSynced shows the mixin was applied.
		assertInstanceOf(JetSaddleSynced.class, EntityType.HORSE.create(net.minecraft.client.Minecraft.getInstance().level));
		assertTrue(play("/give warbridle:spear_horse_armor").contains("Spear Horse Armor"));
	}

	@Test
	void creativeTabListsTheSixteenItems() {
		CreativeModeTab tab = ModCreativeTabs.MAIN.get();
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, null));
		// Distinct items only, so an item listed twice still counts once.
		assertEquals(16, tab.getDisplayItems().stream().map(ItemStack::getItem).distinct().count());
		assertTrue(tab.getIconItem().is(ModItems.SPEAR_HORSE_ARMOR.get()));
		assertEquals("Warbridle", tab.getDisplayName().getString());
	}

	@Test
	void configFileIsWrittenReadAndCorrected() throws Exception {
		Path file = Path.of("config", "warbridle-common.toml");
		String defaults = Files.readString(file);
		assertTrue(defaults.contains("damage = 3.0"), defaults);
		try {
			Files.writeString(file, defaults.replace("damage = 3.0", "damage = 7.5").replace("maxHeat = 40", "maxHeat = 900"));
			FMLLoader.loadConfigs();
			assertEquals(7.5, McModConfig.MINIGUN_DAMAGE.get());
			// damage 7.5 is in range and kept, while maxHeat 900 is out of range, comes back as
			// 200 and is rewritten into the file.
			assertEquals(200, McModConfig.MINIGUN_MAX_HEAT.get());
			assertTrue(Files.readString(file).contains("maxHeat = 200"));
		} finally {
			// Defaults are written back and reloaded even when an assertion fails.
			Files.writeString(file, defaults);
			FMLLoader.loadConfigs();
		}
	}
}
