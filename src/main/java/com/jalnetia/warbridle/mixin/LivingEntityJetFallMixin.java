/*
 * Cancels fall damage for any living entity that JetSaddleHandler approves, by returning false
 * from causeFallDamage before its body runs. It uses the same test as the horse mixin's hook, but
 * applies it to every LivingEntity.
 */
package com.jalnetia.warbridle.mixin;

import com.jalnetia.warbridle.horse.JetSaddleHandler;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityJetFallMixin {
    @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
    private void warbridle$cancelJetFall(float fallDistance, float multiplier, DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        // When the handler declines, nothing is set and the vanilla fall damage logic runs
        // unchanged.
        if (JetSaddleHandler.shouldCancelFall((LivingEntity)(Object) this, source)) {
            cir.setReturnValue(false);
        }
    }
}
