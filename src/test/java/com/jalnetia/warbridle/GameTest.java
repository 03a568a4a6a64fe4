/*
 * Base for the game tests: each test starts a world through Main.start and drives it with console
 * commands through play, which returns the printed answers as one string. The config file's text
 * is saved before each test and written back and reloaded after it, so editConfig changes stay
 * within one test. Helpers find entities by console target and count inventory items, nearby
 * entities and set blocks by registry id.
 */
package com.jalnetia.warbridle;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Plays the stand-in game through its console, in a new world for each test. */
public abstract class GameTest {
	private static final Path CONFIG = Path.of("config", "warbridle-common.toml");
	private String config;

	@BeforeEach
	void newWorld() throws Exception {
		Main.start();
		config = Files.readString(CONFIG);
	}

	@AfterEach
	void restoreConfig() throws Exception {
		Files.writeString(CONFIG, config);
		FMLLoader.loadConfigs();
	}

	/** Edits the config file as a player would, and has the game read it again. */
	protected static void editConfig(String from, String to) throws Exception {
		// A plain text replace: if from does not occur, the file stays as it was and no error is
		// raised.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
		FMLLoader.loadConfigs();
	}

	protected static String play(String... commands) {
		StringBuilder out = new StringBuilder();
		for (String command : commands) {
			// Answers are joined with no separator.
			out.append(Main.execute(command));
		}
		return out.toString();
	}

	/** A tame horse at 0 64 0 with a saddle and the given body armor, ridden by the player looking east. */
	protected static AbstractHorse ride(String saddle, String armor) {
		play("/summon horse 0 64 0 tame", "/item replace entity horse horse.saddle with " + saddle,
				"/item replace entity horse armor.body with " + armor, "ride", "look -90 0");
		return (AbstractHorse) Main.target("horse");
	}

	protected static <T extends Entity> T entity(String target) {
		@SuppressWarnings("unchecked")
		T entity = (T) Main.target(target);
		return entity;
	}

	protected static ServerPlayer player() {
		return Minecraft.getInstance().player;
	}

	protected static int count(String item) {
		Item wanted = BuiltInRegistries.ITEM.get(ResourceLocation.parse(item));
		int total = 0;
		// Sums every matching slot, so stacks split across slots add up; a bare id such as arrow
		// is parsed into the minecraft namespace.
		for (int i = 0; i < player().getInventory().getContainerSize(); i++) {
			if (player().getInventory().getItem(i).is(wanted)) {
				total += player().getInventory().getItem(i).getCount();
			}
		}
		return total;
	}

	protected static long entities(String type) {
		// Counts entities within the player's box grown by 64 blocks each way whose full type id,
		// such as minecraft:arrow, equals type.
		return Minecraft.getInstance().level.getEntities((Entity) null, player().getBoundingBox().inflate(64),
				e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString().equals(type)).size();
	}

	protected static long blocks(String block) {
		// Counts states in the map from setBlocks whose full block id equals block.
		return Minecraft.getInstance().level.setBlocks().values().stream()
				.filter(state -> BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString().equals(block)).count();
	}
}
