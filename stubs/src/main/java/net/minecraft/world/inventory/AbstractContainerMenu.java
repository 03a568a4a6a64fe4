// Stand-in for Minecraft's AbstractContainerMenu
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	public final int containerId;
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

	public MenuType<?> getType() { return menuType; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	public ItemStack getCarried() { return carried; }
	public void slotsChanged(Container container) {}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	// PICKUP (button 0 whole stack, 1 half / one) and QUICK_MOVE (shift-click, repeated while the slot yields the same item).
	public void clicked(int slotId, int button, ClickType type, Player player) {
		// A click outside the slots is ignored here, while Minecraft drops the carried stack for a
		// click outside the window.
		if (slotId < 0 || slotId >= slots.size()) return;
		Slot slot = slots.get(slotId);
		ItemStack in = slot.getItem();
		// Every other click type does nothing here, while Minecraft also handles swap, throw,
		// clone, drag and pick-up-all clicks.
		if (type == ClickType.QUICK_MOVE) {
			if (!slot.mayPickup(player)) return;
			ItemStack moved = quickMoveStack(player, slotId);
			for (int i = 0; i < 99 && !moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved); i++) moved = quickMoveStack(player, slotId);
		} else if (type != ClickType.PICKUP) {
		} else if (carried.isEmpty()) {
			if (in.isEmpty() || !slot.mayPickup(player)) return;
			carried = slot.remove(button == 0 ? in.getCount() : (in.getCount() + 1) / 2);
			slot.onTake(player, carried);
		} else if (slot.mayPlace(carried) && (in.isEmpty() || ItemStack.isSameItemSameComponents(in, carried))) {
			int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - in.getCount());
			if (n > 0 && in.isEmpty()) slot.set(carried.split(n));
			else if (n > 0) { in.grow(n); carried.shrink(n); slot.setChanged(); }
		} else if (slot.mayPlace(carried)) {
			if (!slot.mayPickup(player) || carried.getCount() > slot.getMaxStackSize(carried)) return;
			slot.set(carried);
			carried = in;
		}
	}

	// Into slots [start, end): first onto equal stacks, then into empty slots. True if anything moved.
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++)
			for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
				Slot slot = slots.get(reverse ? end - 1 - k : start + k);
				ItemStack in = slot.getItem();
				int n = pass == 0 && !in.isEmpty() && ItemStack.isSameItemSameComponents(in, stack) ? Math.min(stack.getCount(), slot.getMaxStackSize(in) - in.getCount()) : 0;
				if (n > 0) { in.grow(n); stack.shrink(n); slot.setChanged(); moved = true; }
				if (pass == 1 && in.isEmpty() && slot.mayPlace(stack)) { slot.set(stack.split(slot.getMaxStackSize(stack))); moved = true; }
			}
		return moved;
	}

	public void removed(Player player) {
		if (!carried.isEmpty()) player.getInventory().placeItemBackInInventory(carried);
		carried = ItemStack.EMPTY;
	}

	protected void clearContainer(Player player, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
	}
}
