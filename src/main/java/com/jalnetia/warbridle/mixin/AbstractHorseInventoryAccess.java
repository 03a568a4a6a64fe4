/*
 * Mixin accessor that exposes the horse's inventory field as a SimpleContainer through the
 * prefixed getter.
 */
package com.jalnetia.warbridle.mixin;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractHorse.class)
public interface AbstractHorseInventoryAccess {
    @Accessor("inventory")
    SimpleContainer warbridle$getInventory();
}
