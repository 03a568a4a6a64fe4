/*
 * Launches one rocket entity per call from the horse, gated by the configured rocket cooldown.
 * Each shot takes one item from the rocket ammo tag, with firework rockets passed as an extra
 * candidate, then spawns the rocket in front of the muzzle with smoke and flame particles. A
 * failed ammo search plays the dry sound and is recorded as a shot.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.entity.HorseRocketEntity;
import com.jalnetia.warbridle.horse.HorseWeaponHandler;
import com.jalnetia.warbridle.registration.ModItemTags;
import com.jalnetia.warbridle.registration.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public final class RocketWeapon implements HorseWeapon {
    @Override
    public boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armorStack, Vec3 look) {
        long gameTime = horse.level().getGameTime();
        if (HorseWeaponHandler.isOnCooldown(armorStack, gameTime, McModConfig.ROCKET_COOLDOWN_TICKS.get())) {
            return false;
        }

        ItemStack ammo = HorseWeaponHandler.consumeTaggedItem(rider, ModItemTags.ROCKET_AMMO, Items.FIREWORK_ROCKET);
        if (ammo.isEmpty()) {
            horse.level().playSound(null, horse.getX(), horse.getY(), horse.getZ(), ModSounds.ROCKET_DRY.get(), horse.getSoundSource(), 0.55F, 0.8F);
            // Stamping the time makes an empty launcher wait a full cooldown before it searches
            // for ammo again.
            HorseWeaponHandler.markFired(armorStack, gameTime, 0);
            return false;
        }

        Vec3 muzzle = horse.position().add(0.0, horse.getBbHeight() * 0.78, 0.0).add(look.scale(1.55));
        HorseRocketEntity rocket = new HorseRocketEntity(horse.level(), rider);
        rocket.setPos(muzzle.x, muzzle.y, muzzle.z);
        // The fixed inaccuracy of 0.35 is tighter than the minigun's minimum spread of 0.6.
        rocket.shoot(look.x, look.y, look.z, McModConfig.ROCKET_VELOCITY.get().floatValue(), 0.35F);
        horse.level().addFreshEntity(rocket);

        if (horse.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, muzzle.x, muzzle.y, muzzle.z, 8, 0.08, 0.08, 0.08, 0.02);
            level.sendParticles(ParticleTypes.FLAME, muzzle.x, muzzle.y, muzzle.z, 10, 0.06, 0.06, 0.06, 0.04);
            level.sendParticles(ParticleTypes.LARGE_SMOKE, muzzle.x, muzzle.y, muzzle.z, 4, 0.1, 0.1, 0.1, 0.01);
        }

        horse.level().playSound(null, muzzle.x, muzzle.y, muzzle.z, ModSounds.ROCKET_FIRE.get(), horse.getSoundSource(), 1.35F, 0.9F + horse.getRandom().nextFloat() * 0.1F);
        // Each launch sets heat to exactly 12, replacing the previous value rather than adding to
        // it.
        HorseWeaponHandler.markFired(armorStack, gameTime, 12);
        return true;
    }
}
