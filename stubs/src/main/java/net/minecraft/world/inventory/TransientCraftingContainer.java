// Stand-in for Minecraft's TransientCraftingContainer
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
	private final int width, height;

	public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
		super(width * height);
		this.width = width;
		this.height = height;
		// Every setChanged call reaches the menu, while in Minecraft only setItem and removeItem
		// notify it.
		addListener(menu::slotsChanged);
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
