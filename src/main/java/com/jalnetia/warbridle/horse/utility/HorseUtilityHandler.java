/*
 * Carries out the action of a horse's utility armor when a player uses the horse. First
 * HorseMenuHelper.canUse must pass and the body armor must be a HorseUtilityArmorItem. CHEST and
 * CRAFTING then open a platform horse menu, and SLEEPING_BAG hands off to
 * HorseSleepingBagHandler.trySleep.
 */
package com.jalnetia.warbridle.horse.utility;

import com.jalnetia.warbridle.item.HorseUtilityArmorItem;
import com.jalnetia.warbridle.menu.HorseMenuHelper;
import com.jalnetia.warbridle.platform.Services;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;

public final class HorseUtilityHandler {
    private HorseUtilityHandler() {}

    public static void open(ServerPlayer player, AbstractHorse horse) {
        if (!HorseMenuHelper.canUse(player, horse)) {
            return;
        }

        ItemStack armor = horse.getBodyArmorItem();
        if (!(armor.getItem() instanceof HorseUtilityArmorItem item)) {
            return;
        }

        // LANTERN and FROST_WALKER reach the default branch, so opening does nothing for them.
        switch (item.getUtilityType()) {
            case CHEST -> openChest(player, horse);
            case CRAFTING -> openCrafting(player, horse);
            case SLEEPING_BAG -> HorseSleepingBagHandler.trySleep(player, horse);
            default -> {
            }
        }
    }

    private static void openChest(ServerPlayer player, AbstractHorse horse) {
        Services.PLATFORM.openHorseMenu(player, horse, HorseUtilityType.CHEST);
        // With a null player the open sound is sent to every nearby listener, the opener included.
        horse.level().playSound(null, horse.getX(), horse.getY(), horse.getZ(), SoundEvents.CHEST_OPEN, SoundSource.BLOCKS, 0.5f, 1.0f);
    }

    private static void openCrafting(ServerPlayer player, AbstractHorse horse) {
        Services.PLATFORM.openHorseMenu(player, horse, HorseUtilityType.CRAFTING);
    }
}
