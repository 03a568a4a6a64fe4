/*
 * Contract for horse-mounted weapons: tryFire handles a rider's shot and reports whether one
 * happened, while tick runs per-tick behaviour and does nothing by default.
 */
package com.jalnetia.warbridle.horse.weapon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public interface HorseWeapon {
    boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armorStack, Vec3 look);

    default void tick(AbstractHorse horse, ItemStack armorStack) {
    }
}
