// Stand-in for Minecraft's Items
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	/**
	 * Block items such as the logs, planks, crafting table and bed are plain Items here, unlike
	 * Minecraft's BlockItem and BedItem.
	 */
	public static final Item AIR = register("air"), STICK = register("stick"), OAK_LOG = register("oak_log"), OAK_PLANKS = register("oak_planks"),
			CRAFTING_TABLE = register("crafting_table"), COBWEB = register("cobweb"), WHITE_WOOL = register("white_wool"), STRING = register("string"),
			IRON_INGOT = register("iron_ingot"), IRON_NUGGET = register("iron_nugget"), BLAZE_POWDER = register("blaze_powder"),
			FIRE_CHARGE = register("fire_charge"), FIREWORK_ROCKET = register("firework_rocket"),
			WHITE_BED = register("white_bed", new Item(new Item.Properties().stacksTo(1))),
			ARROW = register("arrow", new ArrowItem(new Item.Properties())),
			SADDLE = register("saddle", new SaddleItem(new Item.Properties().stacksTo(1)));

	private static Item register(String id) { return register(id, new Item(new Item.Properties())); }
	private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item); }
}
