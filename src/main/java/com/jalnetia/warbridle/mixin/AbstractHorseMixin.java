/*
 * Patches AbstractHorse for the jet saddle and the utility armor. It adds a synced boolean for jet
 * saddle presence and exposes it through JetSaddleSynced. It lets a saved jet saddle pass the
 * saddle check on load and hands fall damage decisions to JetSaddleHandler. After each vanilla
 * tick it runs the jet saddle and armor tickers. When utility armor is worn, it opens the utility
 * menu on a sneaking main-hand interaction.
 */
package com.jalnetia.warbridle.mixin;

import com.jalnetia.warbridle.horse.HorseArmorTicker;
import com.jalnetia.warbridle.horse.JetSaddleHandler;
import com.jalnetia.warbridle.horse.JetSaddleSynced;
import com.jalnetia.warbridle.horse.utility.HorseUtilityHandler;
import com.jalnetia.warbridle.item.HorseUtilityArmorItem;
import com.jalnetia.warbridle.registration.ModItems;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
public abstract class AbstractHorseMixin implements JetSaddleSynced {
    /**
     * The id is allocated once, when the class loads. The entry must also be defined in
     * defineSynchedData below, or get and set on it fail.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> WARBRIDLE$HAS_JET_SADDLE = SynchedEntityData.defineId(AbstractHorse.class, EntityDataSerializers.BOOLEAN);

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void warbridle$defineJetSaddle(SynchedEntityData.Builder builder, CallbackInfo ci) {
        // Every horse starts with false until warbridle$setJetSaddleSynced writes a value.
        builder.define(WARBRIDLE$HAS_JET_SADDLE, false);
    }

    @Override
    public boolean warbridle$hasJetSaddleSynced() {
        return ((Entity)(Object) this).getEntityData().get(WARBRIDLE$HAS_JET_SADDLE);
    }

    @Override
    public void warbridle$setJetSaddleSynced(boolean value) {
        ((Entity)(Object) this).getEntityData().set(WARBRIDLE$HAS_JET_SADDLE, value);
    }

    /**
     * Replaces every ItemStack.is(Item) call inside readAdditionalSaveData, so each such check in
     * that method passes through here.
     */
    @Redirect(method = "readAdditionalSaveData", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/world/item/Item;)Z"))
    private boolean warbridle$loadJetSaddle(ItemStack stack, Item item) {
        // Only a check against Items.SADDLE is widened, so a loaded jet saddle is accepted where
        // only a plain saddle matched before. Every other call keeps its normal answer.
        if (item == Items.SADDLE && stack.is(ModItems.JET_SADDLE.get())) {
            return true;
        }
        return stack.is(item);
    }

    /**
     * This runs the same check as the LivingEntity hook, applied to the horse's own
     * causeFallDamage. Returning false exits before any damage is dealt.
     */
    @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
    private void warbridle$cancelJetFall(float fallDistance, float multiplier, DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        if (JetSaddleHandler.shouldCancelFall((LivingEntity)(Object) this, source)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Runs at TAIL, so both handlers see the state after the vanilla tick, with jet saddle logic
     * first and armor logic second.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void warbridle$tick(CallbackInfo ci) {
        AbstractHorse horse = (AbstractHorse)(Object) this;
        JetSaddleHandler.tick(horse);
        HorseArmorTicker.tick(horse);
    }

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void warbridle$openUtility(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        AbstractHorse horse = (AbstractHorse)(Object) this;
        // Only a sneaking main-hand interaction is taken over. Otherwise mobInteract runs
        // unchanged, and the off-hand pass cannot trigger a second opening.
        if (!player.isShiftKeyDown() || hand != InteractionHand.MAIN_HAND) {
            return;
        }
        ItemStack armor = horse.getBodyArmorItem();
        if (!(armor.getItem() instanceof HorseUtilityArmorItem)) {
            return;
        }
        // The menu opens only on the server. The client still reports success below, so both sides
        // consume the click.
        if (!horse.level().isClientSide && player instanceof ServerPlayer serverPlayer) {
            HorseUtilityHandler.open(serverPlayer, horse);
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server. Either way, setting
        // the value cancels the rest of mobInteract.
        cir.setReturnValue(InteractionResult.sidedSuccess(horse.level().isClientSide));
    }
}
