/*
 * Fires one cobweb projectile whose size depends on how much ammo the rider holds. After the
 * cooldown check it rolls a wanted count in the configured range, counts the rider's tagged cobweb
 * items and limits the count to what is available. It consumes that many items and spawns a single
 * HorseCobwebEntity carrying the count. Unlike the archer and bola, the cluster size is decided
 * before any ammo is taken, because it sets how much is consumed.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.entity.HorseCobwebEntity;
import com.jalnetia.warbridle.horse.HorseWeaponHandler;
import com.jalnetia.warbridle.registration.ModItemTags;
import com.jalnetia.warbridle.registration.ModSounds;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public final class CobwebWeapon implements HorseWeapon {
    @Override
    public boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armor, Vec3 look) {
        long gameTime = horse.level().getGameTime();
        if (HorseWeaponHandler.isOnCooldown(armor, gameTime, McModConfig.COBWEB_COOLDOWN_TICKS.get())) {
            return false;
        }

        int min = McModConfig.COBWEB_CLUSTER_MIN.get();
        int max = Math.max(min, McModConfig.COBWEB_CLUSTER_MAX.get());
        // This uses the same min/max clamp as the bola: with min 2 and max 4, wanted is 2 to 4.
        int wanted = min + horse.getRandom().nextInt(max - min + 1);
        int available = HorseWeaponHandler.countTaggedItem(rider, ModItemTags.COBWEB_AMMO);
        // With no tagged items at all, only the dry sound plays and the armor is marked fired.
        if (available <= 0) {
            horse.level().playSound(
                null,
                horse.getX(),
                horse.getY(),
                horse.getZ(),
                ModSounds.COBWEB_DRY.get(),
                horse.getSoundSource(),
                0.55f,
                0.85f
            );
            HorseWeaponHandler.markFired(armor, gameTime, 0);
            return false;
        }
        // Partial ammo still fires. For example, wanted 5 with 2 available fires a 2-web shot and
        // consumes exactly 2.
        int count = Math.min(wanted, available);
        HorseWeaponHandler.consumeTaggedCount(rider, ModItemTags.COBWEB_AMMO, count);

        Vec3 muzzle = horse.position().add(0.0D, horse.getBbHeight() * 0.74D, 0.0D).add(look.scale(1.5D));
        // The count goes into one entity instead of spawning one entity per web.
        HorseCobwebEntity entity = new HorseCobwebEntity(horse.level(), rider, count);
        entity.setPos(muzzle.x, muzzle.y, muzzle.z);
        entity.shoot(look.x, look.y, look.z, McModConfig.COBWEB_VELOCITY.get().floatValue(), 1.1f);
        horse.level().addFreshEntity(entity);

        if (horse.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.CLOUD, muzzle.x, muzzle.y, muzzle.z, 8, 0.12D, 0.10D, 0.12D, 0.02D);
            serverLevel.sendParticles(
                new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.COBWEB)),
                muzzle.x,
                muzzle.y,
                muzzle.z,
                14,
                0.16D,
                0.12D,
                0.16D,
                0.07D
            );
        }
        horse.level().playSound(
            null,
            muzzle.x,
            muzzle.y,
            muzzle.z,
            ModSounds.COBWEB_FIRE.get(),
            horse.getSoundSource(),
            1.0f,
            1.02f + horse.getRandom().nextFloat() * 0.12f
        );

        HorseWeaponHandler.markFired(armor, gameTime, 10);
        return true;
    }
}
