/*
 * Runs a 3×3 crafting grid tied to a horse wearing crafting armor. Slot 0 is the result, 1–9 the
 * grid, 10–36 the main inventory and 37–45 the hotbar. Every grid change calls slotsChanged, which
 * looks up a crafting recipe and puts its output in the result slot, while ResultSlot handles
 * taking it. On close the grid items go back to the player, because the grid is stored nowhere
 * else.
 */
package com.jalnetia.warbridle.menu;

import com.jalnetia.warbridle.horse.utility.HorseUtilityType;
import com.jalnetia.warbridle.registration.ModMenus;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class HorseCraftingMenu extends AbstractContainerMenu {
    private final AbstractHorse horse;
    private final Player player;
    /**
     * The crafting container notifies this menu through slotsChanged whenever a grid slot changes.
     */
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer resultSlots = new ResultContainer();

    public HorseCraftingMenu(int containerId, Inventory inventory, AbstractHorse horse) {
        super(ModMenus.HORSE_CRAFTING.get(), containerId);
        this.horse = horse;
        this.player = inventory.player;
        // The result slot reads the grid so that taking its item uses up the ingredients.
        addSlot(new ResultSlot(inventory.player, craftSlots, resultSlots, 0, 124, 35));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                addSlot(new Slot(craftSlots, col + row * 3, 30 + col * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public void slotsChanged(Container container) {
        Level level = player.level();
        CraftingInput input = craftSlots.asCraftInput();
        // Assembled anew from the current input on each change; when no recipe matches, the result
        // slot is cleared.
        resultSlots.setItem(0, level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                .map(recipe -> recipe.value().assemble(input, level.registryAccess()))
                .orElse(ItemStack.EMPTY));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // Result and grid slots (0–9) move into the player slots back to front; player items go
        // only into grid slots 1–9, never into the result.
        boolean moved = index < 10
                ? moveItemStackTo(stack, 10, slots.size(), true)
                : moveItemStackTo(stack, 1, 10, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        if (index == 0) {
            // Shift-clicking the result runs onTake, so the grid ingredients are used up just as
            // when the item is taken by hand.
            slot.onTake(player, copy);
        }
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        return HorseMenuHelper.stillValid(player, horse, HorseUtilityType.CRAFTING);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // clearContainer gives the grid items back to the player, or drops them, so nothing is
        // lost when the temporary grid goes away.
        clearContainer(player, craftSlots);
    }
}
