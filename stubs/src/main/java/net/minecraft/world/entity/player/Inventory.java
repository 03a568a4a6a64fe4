// Stand-in for Minecraft's Inventory
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public final Player player;

	public Inventory(Player player) { this.player = player; }

	@Override public int getContainerSize() { return 41; }
	@Override public boolean isEmpty() { return compartments.stream().flatMap(List::stream).allMatch(ItemStack::isEmpty); }
	/**
	 * Does nothing here; Minecraft counts each change.
	 */
	@Override public void setChanged() {}
	/**
	 * Only removal of the given player is checked; Minecraft checks its own player and that the
	 * given one is within eight blocks.
	 */
	@Override public boolean stillValid(Player player) { return !player.isRemoved(); }
	@Override public void clearContent() { compartments.forEach(l -> l.replaceAll(s -> ItemStack.EMPTY)); }
	@Override public ItemStack getItem(int slot) { return slot < 36 ? items.get(slot) : slot < 40 ? armor.get(slot - 36) : offhand.get(slot - 40); }

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot < 36) items.set(slot, stack);
		else if (slot < 40) armor.set(slot - 36, stack);
		else offhand.set(slot - 40, stack);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack stack = getItem(slot), taken = stack.split(amount);
		if (stack.isEmpty()) setItem(slot, ItemStack.EMPTY);
		return taken;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return stack;
	}

	public int getFreeSlot() {
		for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
		return -1;
	}

	// Tops up matching stacks, then empty slots; true if any went in.
	public boolean add(ItemStack stack) {
		int before = stack.getCount();
		// Only the 36 main slots take items here; Minecraft tops up the selected and offhand
		// stacks first.
		for (ItemStack s : items) {
			int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
			if (!s.isEmpty() && n > 0 && ItemStack.isSameItemSameComponents(s, stack)) { s.grow(n); stack.shrink(n); }
		}
		for (int i = getFreeSlot(); i >= 0 && !stack.isEmpty(); i = getFreeSlot()) items.set(i, stack.split(stack.getMaxStackSize()));
		if (player.hasInfiniteMaterials()) stack.setCount(0);
		return stack.getCount() < before;
	}

	public void placeItemBackInInventory(ItemStack stack) { add(stack); }
}
