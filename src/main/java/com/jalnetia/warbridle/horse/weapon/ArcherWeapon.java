/*
 * Shoots one arrow for a mounted rider from horse armor. tryFire checks the armor's cooldown
 * against the configured ticks and takes one ammo item from the rider, preferring ember arrows. It
 * then builds the arrow, sets its damage and a spawn point ahead of the horse, and adds it to the
 * level. With no ammo it plays the dry sound and still marks the armor fired before returning
 * false. It returns true only after an arrow has been spawned.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.horse.HorseWeaponHandler;
import com.jalnetia.warbridle.registration.ModItemTags;
import com.jalnetia.warbridle.registration.ModItems;
import com.jalnetia.warbridle.registration.ModSounds;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public final class ArcherWeapon implements HorseWeapon {
    @Override
    public boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armor, Vec3 look) {
        long gameTime = horse.level().getGameTime();
        if (HorseWeaponHandler.isOnCooldown(armor, gameTime, McModConfig.ARCHER_COOLDOWN_TICKS.get())) {
            return false;
        }

        // Arguments are the preferred item, the accepted tag and the fallback item. The only
        // result checked here is an empty stack, meaning nothing was taken.
        ItemStack ammo = HorseWeaponHandler.consumePreferredTaggedItem(
            rider,
            ModItems.EMBER_ARROW.get(),
            ModItemTags.ARCHER_AMMO,
            Items.ARROW
        );
        if (ammo.isEmpty()) {
            horse.level().playSound(
                null,
                horse.getX(),
                horse.getY(),
                horse.getZ(),
                ModSounds.ARCHER_DRY,
                horse.getSoundSource(),
                0.45f,
                1.15f
            );
            HorseWeaponHandler.markFired(armor, gameTime, 0);
            return false;
        }

        AbstractArrow projectile = createArrow(horse, rider, ammo);
        // Arrows shot by creative-mode riders can be picked up only in creative, so they do not
        // turn into free items.
        projectile.pickup = rider.getAbilities().instabuild
            ? AbstractArrow.Pickup.CREATIVE_ONLY
            : AbstractArrow.Pickup.ALLOWED;
        double damage = McModConfig.ARCHER_DAMAGE.get();
        // Ember arrows add the configured bonus and are set burning. For example, a base of 6 and
        // a bonus of 2 give 8 base damage.
        if (ammo.is(ModItems.EMBER_ARROW.get())) {
            damage += McModConfig.EMBER_ARROW_DAMAGE_BONUS.get();
            projectile.igniteForSeconds(McModConfig.EMBER_IGNITE_SECONDS.get().floatValue());
        }
        projectile.setBaseDamage(damage);
        // The arrow starts at 72% of the horse's height and 1.55 blocks along the look vector, so
        // it spawns clear of the horse's body.
        Vec3 muzzle = horse.position().add(0.0D, horse.getBbHeight() * 0.72D, 0.0D).add(look.scale(1.55D));
        projectile.setPos(muzzle.x, muzzle.y, muzzle.z);
        projectile.shoot(look.x, look.y, look.z, McModConfig.ARCHER_VELOCITY.get().floatValue(), 1.15f);
        horse.level().addFreshEntity(projectile);

        HorseWeaponHandler.markFired(armor, gameTime, 0);
        horse.level().playSound(
            null,
            horse.getX(),
            horse.getY(),
            horse.getZ(),
            ModSounds.ARCHER_FIRE,
            horse.getSoundSource(),
            1.0f,
            0.95f + horse.getRandom().nextFloat() * 0.15f
        );
        return true;
    }

    /**
     * An ArrowItem builds its own arrow type. Any other item accepted by the ammo tag is fired as
     * a plain Arrow that carries the stack.
     */
    private static AbstractArrow createArrow(AbstractHorse horse, ServerPlayer rider, ItemStack ammo) {
        if (ammo.getItem() instanceof ArrowItem arrowItem) {
            return arrowItem.createArrow(horse.level(), ammo, rider, null);
        }
        return new Arrow(horse.level(), rider, ammo, null);
    }
}
