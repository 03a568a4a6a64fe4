/*
 * Forces canStandOnFluid to return true for a horse when HorseFrostWalkerHandler allows that
 * fluid. Other entities, and horses the handler rejects, fall through to the vanilla result. The
 * hook only ever turns the answer to true, never to false.
 */
package com.jalnetia.warbridle.mixin;

import com.jalnetia.warbridle.horse.utility.HorseFrostWalkerHandler;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityFrostWalkerMixin {
    @Inject(method = "canStandOnFluid", at = @At("HEAD"), cancellable = true)
    private void warbridle$frostWalkerHorse(FluidState fluidState, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof AbstractHorse horse && HorseFrostWalkerHandler.canWalkOnWater(horse, fluidState)) {
            cir.setReturnValue(true);
        }
    }
}
