/*
 * Queues one creative tab, main, built from the platform's preset builder. The whole tab is built
 * inside the supplier. The icon and item list read ModItems entries only when the game asks for
 * them, so those items must be bound by then but need not be when register is called.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.platform.RegistryEntry;
import com.jalnetia.warbridle.platform.RegistryHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;

public final class ModCreativeTabs {
    public static final RegistryEntry<CreativeModeTab> MAIN = new RegistryEntry<>();

    private ModCreativeTabs() {
    }

    public static void register(RegistryHelper registries) {
        registries.tab(MAIN, "main", () -> registries.tabBuilder()
                .title(Component.translatable("itemGroup.warbridle"))
                .icon(() -> ModItems.SPEAR_HORSE_ARMOR.get().getDefaultInstance())
                .displayItems((parameters, output) -> {
                    // Items appear in the tab in the order accepted here: the ember items first,
                    // then the jet saddle, then the weapon armors, then the utility armors.
                    output.accept(ModItems.EMBER_INGOT.get());
                    output.accept(ModItems.EMBER_ARROW.get());
                    output.accept(ModItems.EMBER_BULLET.get());
                    output.accept(ModItems.JET_SADDLE.get());
                    output.accept(ModItems.SPEAR_HORSE_ARMOR.get());
                    output.accept(ModItems.ARCHER_HORSE_ARMOR.get());
                    output.accept(ModItems.MINIGUN_HORSE_ARMOR.get());
                    output.accept(ModItems.FLAMETHROWER_HORSE_ARMOR.get());
                    output.accept(ModItems.ROCKET_HORSE_ARMOR.get());
                    output.accept(ModItems.BOLA_HORSE_ARMOR.get());
                    output.accept(ModItems.COBWEB_HORSE_ARMOR.get());
                    output.accept(ModItems.CHEST_HORSE_ARMOR.get());
                    output.accept(ModItems.CRAFTING_HORSE_ARMOR.get());
                    output.accept(ModItems.SLEEPING_BAG_HORSE_ARMOR.get());
                    output.accept(ModItems.LANTERN_HORSE_ARMOR.get());
                    output.accept(ModItems.FROST_WALKER_HORSE_ARMOR.get());
                })
                .build());
    }
}
