// Stand-in for Minecraft's CraftingInput
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) {
	/**
	 * Keeps the whole grid, unlike Minecraft, which trims empty rows and columns.
	 */
	public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, List.copyOf(items)); }

	public ItemStack getItem(int x, int y) { return items.get(x + y * width); }
	public int size() { return items.size(); }
}
