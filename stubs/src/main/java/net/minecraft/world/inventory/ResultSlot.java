// Stand-in for Minecraft's ResultSlot
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
	private final CraftingContainer craftSlots;

	public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
		super(container, slot, x, y);
		this.craftSlots = craftSlots;
	}

	public boolean mayPlace(ItemStack stack) { return false; }

	// Taking the result uses up one of each ingredient in the grid.
	public void onTake(Player player, ItemStack stack) {
		for (int i = 0; i < craftSlots.getContainerSize(); i++)
			if (!craftSlots.getItem(i).isEmpty()) craftSlots.removeItem(i, 1);
	}
}
