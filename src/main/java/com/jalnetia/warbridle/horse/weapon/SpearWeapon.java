/*
 * Strikes with a couched lance from tick instead of tryFire, server-side only, while the horse is
 * alive and has a living controller. It casts a segment from a butt point at the rider's right
 * along the rider's gaze, with pitch clamped. The nearest valid target whose slightly inflated box
 * the segment crosses takes the configured damage and knockback, and only a hit that actually
 * deals damage starts the cooldown.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.horse.HorseWeaponHandler;
import com.jalnetia.warbridle.registration.ModSounds;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SpearWeapon implements HorseWeapon {
    @Override
    public boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armorStack, Vec3 look) {
        // Spear attacks come only from tick, so this always reports no shot.
        return false;
    }

    @Override
    public void tick(AbstractHorse horse, ItemStack armorStack) {
        if (horse.level().isClientSide || !horse.isAlive() || !(horse.getControllingPassenger() instanceof LivingEntity rider)) {
            return;
        }

        long gameTime = horse.level().getGameTime();
        if (HorseWeaponHandler.isOnCooldown(armorStack, gameTime, McModConfig.SPEAR_COOLDOWN_TICKS.get())) {
            return;
        }

        Vec3 look = spearLook(horse, rider);
        // Horizontal perpendicular to the look: look (1,0,0) gives (0,0,1), the rider's right
        // side.
        Vec3 horizontalRight = new Vec3(-look.z, 0.0, look.x);
        double rightLength = horizontalRight.length();
        Vec3 right = rightLength < 0.0001
                ? Vec3.directionFromRotation(0.0F, rider.getYRot() + 90.0F)
                : horizontalRight.scale(1.0 / rightLength);
        // The butt sits at 62% of the horse's height, 0.42 to the right, and 15% of the horse's
        // width forward.
        Vec3 butt = horse.position()
                .add(0.0, horse.getBbHeight() * 0.62, 0.0)
                .add(right.scale(0.42))
                .add(look.scale(horse.getBbWidth() * 0.15));

        double range = McModConfig.SPEAR_RANGE.get();
        Vec3 tip = butt.add(look.scale(range));
        // The padded box only gathers candidates; the exact hit test is the clip below.
        AABB search = new AABB(butt, tip).inflate(0.35);
        LivingEntity hit = null;
        double closest = Double.MAX_VALUE;

        for (Entity entity : horse.level().getEntities(horse, search, candidate -> isValidTarget(candidate, rider, horse))) {
            if (!(entity instanceof LivingEntity living)) {
                continue;
            }

            Optional<Vec3> clip = living.getBoundingBox().inflate(0.2).clip(butt, tip);
            if (clip.isEmpty()) {
                continue;
            }

            // Squared distance is enough to compare which entry point lies closest to the butt.
            double dist = butt.distanceToSqr(clip.get());
            if (dist < closest) {
                closest = dist;
                hit = living;
            }
        }

        if (hit == null) {
            return;
        }

        DamageSource damageSource = rider instanceof Player player
                ? player.damageSources().playerAttack(player)
                : horse.damageSources().mobAttack(horse);

        // hurt returns false when the damage is refused, for example during invulnerability ticks,
        // so the cooldown is not spent and the strike retries next tick.
        if (hit.hurt(damageSource, McModConfig.SPEAR_DAMAGE.get().floatValue())) {
            // Passing butt minus target as the direction makes knockback push the target away from
            // the lance.
            hit.knockback(0.55, butt.x - hit.getX(), butt.z - hit.getZ());
            HorseWeaponHandler.markFired(armorStack, gameTime, 0);
            horse.level().playSound(null, hit.getX(), hit.getY(), hit.getZ(), ModSounds.SPEAR_FIRE, horse.getSoundSource(), 1.0F, 0.85F);
        }
    }

    private static Vec3 spearLook(AbstractHorse horse, LivingEntity rider) {
        // Clamping to ±40 degrees keeps the lance from pointing steeply up or down.
        float pitch = Mth.clamp(rider.getXRot(), -40.0F, 40.0F);
        return Vec3.directionFromRotation(pitch, rider.getYRot());
    }

    private static boolean isValidTarget(Entity entity, LivingEntity rider, AbstractHorse horse) {
        if (!entity.isPickable() || entity.isSpectator() || !entity.isAlive() || entity == rider || entity == horse || entity.isPassengerOfSameVehicle(horse)) {
            return false;
        }
        // Players can only be hit when HURT_PLAYERS is enabled.
        if (!McModConfig.HURT_PLAYERS.get() && entity instanceof Player) {
            return false;
        }
        return entity instanceof LivingEntity;
    }
}
