/*
 * Fires one bullet per call from a horse-mounted minigun, gated by a configured cooldown measured
 * against the last-fire tick stored on the armor stack. Each shot takes one round of ammo, raises
 * heat by two up to a configured cap, and widens the bullet spread as heat grows. When no ammo is
 * found, a dry sound plays and the fire time is still stamped, so repeated dry pulls also wait out
 * the cooldown.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.entity.MinigunBulletEntity;
import com.jalnetia.warbridle.horse.HorseWeaponHandler;
import com.jalnetia.warbridle.registration.ModDataComponents;
import com.jalnetia.warbridle.registration.ModItemTags;
import com.jalnetia.warbridle.registration.ModItems;
import com.jalnetia.warbridle.registration.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public final class MinigunWeapon implements HorseWeapon {
    @Override
    public boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armorStack, Vec3 look) {
        long gameTime = horse.level().getGameTime();
        int cooldown = McModConfig.MINIGUN_COOLDOWN_TICKS.get();

        if (HorseWeaponHandler.isOnCooldown(armorStack, gameTime, cooldown)) {
            return false;
        }

        // An empty result means nothing was taken; otherwise the returned stack decides below
        // whether the bullet is an ember round.
        ItemStack ammo = HorseWeaponHandler.consumePreferredTaggedItem(rider, ModItems.EMBER_BULLET.get(), ModItemTags.MINIGUN_AMMO, Items.IRON_NUGGET);
        if (ammo.isEmpty()) {
            horse.level().playSound(null, horse.getX(), horse.getY(), horse.getZ(), ModSounds.MINIGUN_DRY.get(), horse.getSoundSource(), 0.55F, 1.35F);
            // Keeps the current heat as it is and only resets the fire time.
            HorseWeaponHandler.markFired(armorStack, gameTime, currentHeat(armorStack));
            return false;
        }

        int maxHeat = McModConfig.MINIGUN_MAX_HEAT.get();
        int heat = Math.min(maxHeat, currentHeat(armorStack) + 2);

        // Heat 0 becomes 2 on this shot, giving inaccuracy 0.6 + 2 × 0.12 = 0.84; at heat 10 the
        // spread reaches 1.8.
        float inaccuracy = 0.6F + (heat * 0.12F);
        // The muzzle sits at 70% of the horse's height, pushed 1.35 times the look vector ahead so
        // the bullet spawns clear of the horse.
        Vec3 muzzle = horse.position().add(0.0, horse.getBbHeight() * 0.7, 0.0).add(look.scale(1.35));
        boolean ember = ammo.is(ModItems.EMBER_BULLET.get());

        MinigunBulletEntity bullet = new MinigunBulletEntity(horse.level(), rider, ember);
        bullet.setPos(muzzle.x, muzzle.y, muzzle.z);
        bullet.shoot(look.x, look.y, look.z, McModConfig.MINIGUN_VELOCITY.get().floatValue(), inaccuracy);
        horse.level().addFreshEntity(bullet);

        if (horse.level() instanceof ServerLevel level) {
            int flameCount = ember ? 8 : 4;
            level.sendParticles(ParticleTypes.FLAME, muzzle.x, muzzle.y, muzzle.z, flameCount, 0.04, 0.04, 0.04, 0.02);
            level.sendParticles(ParticleTypes.SMOKE, muzzle.x, muzzle.y, muzzle.z, 6, 0.06, 0.06, 0.06, 0.03);
            level.sendParticles(ParticleTypes.CRIT, muzzle.x, muzzle.y, muzzle.z, 3, 0.03, 0.03, 0.03, 0.15);
        }

        // Heat and time are stored only after the bullet has been added to the level.
        HorseWeaponHandler.markFired(armorStack, gameTime, heat);
        horse.level().playSound(null, horse.getX(), horse.getY(), horse.getZ(), ModSounds.MINIGUN_FIRE.get(), horse.getSoundSource(), 1.55F, 0.78F + horse.getRandom().nextFloat() * 0.08F);
        return true;
    }

    /**
     * A stack without the weapon state component reads as zero heat.
     */
    private static int currentHeat(ItemStack armorStack) {
        return armorStack.getOrDefault(ModDataComponents.WEAPON_STATE.get(), HorseWeaponState.EMPTY).heat();
    }
}
