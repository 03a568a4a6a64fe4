/*
 * Provides a 27-slot chest kept on the horse's chest utility armor, loading the armor's CONTAINER
 * component into a SimpleContainer and writing it back. Every change to the container, and closing
 * the menu, calls save, which writes only while the horse still wears chest armor. Slots 0–26 are
 * the chest, 27–53 the main inventory and 54–62 the hotbar; shift-click moves items between the
 * chest and the player ranges, and stillValid defers to HorseMenuHelper.
 */
package com.jalnetia.warbridle.menu;

import com.jalnetia.warbridle.horse.utility.HorseUtilityType;
import com.jalnetia.warbridle.item.HorseUtilityArmorItem;
import com.jalnetia.warbridle.registration.ModMenus;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class HorseChestMenu extends AbstractContainerMenu {
    private static final int SIZE = 27;
    private final AbstractHorse horse;
    private final SimpleContainer chest = new SimpleContainer(SIZE);

    public HorseChestMenu(int containerId, Inventory inventory, AbstractHorse horse) {
        super(ModMenus.HORSE_CHEST.get(), containerId);
        this.horse = horse;
        // horse is null when the menu factory finds no horse for the sent id; the chest then stays
        // empty and save does nothing.
        if (horse != null) {
            horse.getBodyArmorItem().getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(chest.getItems());
        }
        // Each change is written to the armor at once, so the stored contents stay current while
        // the menu is open.
        chest.addListener(container -> save());
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // x = 8 + col * 18 and y = 18 + row * 18, so chest slot 10 (row 1, col 1) sits at
                // 26, 36.
                addSlot(new Slot(chest, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9–35 are the main rows; the +9 skips the hotbar, whose slots
                // 0–8 follow at y 143.
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 85 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 8 + col * 18, 143));
        }
    }

    private void save() {
        if (horse == null) {
            return;
        }
        ItemStack armor = horse.getBodyArmorItem();
        // The armor is checked again, so contents are never written onto an item that was swapped
        // for other armor.
        if (armor.getItem() instanceof HorseUtilityArmorItem item && item.getUtilityType() == HorseUtilityType.CHEST) {
            armor.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(chest.getItems()));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Chest items go to the player slots filling from the end, which is the hotbar first;
        // player items go into the chest from slot 0.
        boolean moved = index < SIZE
                ? moveItemStackTo(stack, SIZE, slots.size(), true)
                : moveItemStackTo(stack, 0, SIZE, false);
        if (!moved) {
            // Returning empty tells the base menu's shift-click loop to stop.
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        return HorseMenuHelper.stillValid(player, horse, HorseUtilityType.CHEST);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Runs after the base close handling; if the armor was removed meanwhile, save writes
        // nothing.
        save();
    }
}
