/*
 * Registers the two horse menu types with factories that read the horse's entity id from the
 * opening data. horse looks that id up in the player's level and gives null when it is not a
 * horse, which both menus accept.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.menu.HorseChestMenu;
import com.jalnetia.warbridle.menu.HorseCraftingMenu;
import com.jalnetia.warbridle.platform.RegistryEntry;
import com.jalnetia.warbridle.platform.RegistryHelper;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {
    public static final RegistryEntry<MenuType<HorseChestMenu>> HORSE_CHEST = new RegistryEntry<>();
    public static final RegistryEntry<MenuType<HorseCraftingMenu>> HORSE_CRAFTING = new RegistryEntry<>();

    private ModMenus() {
    }

    public static void register(RegistryHelper registries) {
        registries.menu(HORSE_CHEST, "horse_chest",
                (id, inventory, buffer) -> new HorseChestMenu(id, inventory, horse(inventory, buffer)));
        registries.menu(HORSE_CRAFTING, "horse_crafting",
                (id, inventory, buffer) -> new HorseCraftingMenu(id, inventory, horse(inventory, buffer)));
    }

    private static AbstractHorse horse(Inventory inventory, FriendlyByteBuf buffer) {
        // readVarInt consumes the id, so whoever opens the menu must write the entity id as a
        // VarInt first.
        return inventory.player.level().getEntity(buffer.readVarInt()) instanceof AbstractHorse horse ? horse : null;
    }
}
