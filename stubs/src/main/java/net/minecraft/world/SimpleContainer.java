// Stand-in for Minecraft's SimpleContainer
package net.minecraft.world;

import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;
	private final List<ContainerListener> listeners = new ArrayList<>();

	public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }

	public void addListener(ContainerListener listener) { listeners.add(listener); }
	public NonNullList<ItemStack> getItems() { return items; }
	public int getContainerSize() { return items.size(); }
	public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
	public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
	public boolean stillValid(Player player) { return true; }
	/**
	 * Leaves oversized stacks unchanged, while Minecraft trims them to the slot limit.
	 */
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
	public void setChanged() { for (ContainerListener l : listeners) l.containerChanged(this); }
	public void clearContent() { Collections.fill(items, ItemStack.EMPTY); setChanged(); }

	public ItemStack removeItem(int slot, int amount) {
		ItemStack taken = getItem(slot).split(amount);
		if (!taken.isEmpty()) setChanged();
		return taken;
	}

	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = getItem(slot);
		items.set(slot, ItemStack.EMPTY);
		return s;
	}
}
