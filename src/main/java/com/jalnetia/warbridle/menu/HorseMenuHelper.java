/*
 * Provides static checks for whether a player may open, or keep open, a horse menu. Both checks
 * reject a null or dead horse and a spectator. Both then accept the horse's rider outright, or
 * anyone within 8 blocks. stillValid also requires the worn armor to be utility armor of the
 * expected type, while canUse requires a tamed horse unless the player has instant build.
 */
package com.jalnetia.warbridle.menu;

import com.jalnetia.warbridle.horse.utility.HorseUtilityType;
import com.jalnetia.warbridle.item.HorseUtilityArmorItem;

import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class HorseMenuHelper {
    private HorseMenuHelper() {}

    public static boolean stillValid(Player player, AbstractHorse horse, HorseUtilityType expected) {
        if (horse == null || !horse.isAlive() || player.isSpectator()) {
            return false;
        }
        ItemStack armor = horse.getBodyArmorItem();
        // If the armor is removed or swapped for another type, this check fails and the menu is no
        // longer valid.
        if (!(armor.getItem() instanceof HorseUtilityArmorItem item) || item.getUtilityType() != expected) {
            return false;
        }
        if (horse.hasPassenger(player)) {
            return true;
        }
        // 64.0 is 8 squared. A player 7 blocks away (49) passes, and one 9 blocks away (81) fails.
        return player.distanceToSqr(horse) < 64.0;
    }

    public static boolean canUse(Player player, AbstractHorse horse) {
        if (horse == null || !horse.isAlive() || player.isSpectator()) {
            return false;
        }
        // An untamed horse is refused unless the player has instant build.
        if (!horse.isTamed() && !player.getAbilities().instabuild) {
            return false;
        }
        if (horse.hasPassenger(player)) {
            return true;
        }
        return player.distanceToSqr(horse) < 64.0;
    }
}
