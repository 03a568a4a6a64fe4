/*
 * Throws a random-sized cluster of bola entities for a mounted rider. tryFire checks the cooldown
 * and takes one ammo item, string by default. It then picks a count between the configured minimum
 * and maximum and spawns that many HorseBolaEntity instances at a shared muzzle point. Each bola
 * gets a small position offset and its own speed. It ends with particles, the fire sound and
 * markFired. As in the other weapons, empty ammo plays a dry sound, marks the armor fired and
 * returns false.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.entity.HorseBolaEntity;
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

public final class BolaWeapon implements HorseWeapon {
    @Override
    public boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armor, Vec3 look) {
        long gameTime = horse.level().getGameTime();
        if (HorseWeaponHandler.isOnCooldown(armor, gameTime, McModConfig.BOLA_COOLDOWN_TICKS.get())) {
            return false;
        }

        // String is both the preferred and the fallback item, so the tag only widens what else is
        // accepted.
        ItemStack ammo = HorseWeaponHandler.consumePreferredTaggedItem(
            rider,
            Items.STRING,
            ModItemTags.BOLA_AMMO,
            Items.STRING
        );
        if (ammo.isEmpty()) {
            horse.level().playSound(
                null,
                horse.getX(),
                horse.getY(),
                horse.getZ(),
                ModSounds.BOLA_DRY.get(),
                horse.getSoundSource(),
                0.55f,
                0.92f
            );
            HorseWeaponHandler.markFired(armor, gameTime, 0);
            return false;
        }

        int min = McModConfig.BOLA_CLUSTER_MIN.get();
        // max is clamped to at least min so the nextInt bound is never below 1. With min 3 and max
        // 2, max becomes 3 and the count is always 3. With min 2 and max 4, the count is 2 +
        // nextInt(3), so 2 to 4.
        int max = Math.max(min, McModConfig.BOLA_CLUSTER_MAX.get());
        // The whole cluster costs the single ammo item taken above.
        int count = min + horse.getRandom().nextInt(max - min + 1);
        float velocity = McModConfig.BOLA_VELOCITY.get().floatValue();
        float spread = McModConfig.BOLA_SPREAD.get().floatValue();

        Vec3 muzzle = horse.position().add(0.0D, horse.getBbHeight() * 0.74D, 0.0D).add(look.scale(1.45D));
        for (int i = 0; i < count; i++) {
            HorseBolaEntity bola = new HorseBolaEntity(horse.level(), rider);
            // Each axis is offset by up to ±0.06 blocks, so the bolas do not all spawn on the same
            // point.
            double jitter = 0.12D;
            bola.setPos(
                muzzle.x + (horse.getRandom().nextDouble() - 0.5D) * jitter,
                muzzle.y + (horse.getRandom().nextDouble() - 0.5D) * jitter,
                muzzle.z + (horse.getRandom().nextDouble() - 0.5D) * jitter
            );
            // The speed is 0.86 to 1.14 times the configured velocity. For example, a velocity of
            // 2.0 gives 1.72 to 2.28.
            float speed = velocity * (0.86f + horse.getRandom().nextFloat() * 0.28f);
            bola.shoot(look.x, look.y, look.z, speed, spread);
            horse.level().addFreshEntity(bola);
        }

        // Particles are sent only when the level is a ServerLevel; the bolas themselves were
        // already added above.
        if (horse.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.CLOUD, muzzle.x, muzzle.y, muzzle.z, 8, 0.10D, 0.08D, 0.10D, 0.02D);
            serverLevel.sendParticles(ParticleTypes.CRIT, muzzle.x, muzzle.y, muzzle.z, 6, 0.08D, 0.06D, 0.08D, 0.12D);
            serverLevel.sendParticles(
                new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.STRING)),
                muzzle.x,
                muzzle.y,
                muzzle.z,
                10,
                0.12D,
                0.08D,
                0.12D,
                0.08D
            );
        }
        horse.level().playSound(
            null,
            muzzle.x,
            muzzle.y,
            muzzle.z,
            ModSounds.BOLA_FIRE.get(),
            horse.getSoundSource(),
            1.05f,
            0.96f + horse.getRandom().nextFloat() * 0.12f
        );

        HorseWeaponHandler.markFired(armor, gameTime, 8);
        return true;
    }
}
