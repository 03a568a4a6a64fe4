/*
 * Hooks Entity.setRemoved so that whenever a horse is removed, for any removal reason,
 * HorseLampHandler.clear runs for it first. The hook sits on Entity and filters to AbstractHorse
 * at runtime. Running at HEAD means the clearing happens before the rest of setRemoved.
 */
package com.jalnetia.warbridle.mixin;

import com.jalnetia.warbridle.horse.utility.HorseLampHandler;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityLampClearMixin {
    @Inject(method = "setRemoved", at = @At("HEAD"))
    private void warbridle$clearLamp(Entity.RemovalReason reason, CallbackInfo ci) {
        if ((Object) this instanceof AbstractHorse horse) {
            HorseLampHandler.clear(horse);
        }
    }
}
