/*
 * Sprays a continuous fire stream from horse armor and is meant to be called repeatedly while
 * firing. Each call past the cooldown needs tagged ammo in the inventory. It consumes one item
 * only when the stored heat is zero or less, and heat then restarts at the configured ammo
 * interval. spray then samples 14 points along the look vector out to the configured range,
 * drawing particles, burning valid targets and optionally placing fire, and stops at the first
 * point in water. The heat value goes back through markFired, and currentHeat reads it from the
 * WEAPON_STATE component on the next call.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.horse.HorseWeaponHandler;
import com.jalnetia.warbridle.registration.ModDataComponents;
import com.jalnetia.warbridle.registration.ModItemTags;
import com.jalnetia.warbridle.registration.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class FlamethrowerWeapon implements HorseWeapon {
    @Override
    public boolean tryFire(ServerPlayer rider, AbstractHorse horse, ItemStack armor, Vec3 look) {
        long gameTime = horse.level().getGameTime();
        if (HorseWeaponHandler.isOnCooldown(armor, gameTime, McModConfig.FLAMETHROWER_COOLDOWN_TICKS.get())) {
            return false;
        }

        // This is checked before heat, so an empty inventory stops the stream even while heat
        // remains.
        if (!HorseWeaponHandler.hasTaggedItem(rider, ModItemTags.FLAMETHROWER_AMMO)) {
            horse.level().playSound(
                null,
                horse.getX(),
                horse.getY(),
                horse.getZ(),
                ModSounds.FLAMETHROWER_DRY.get(),
                horse.getSoundSource(),
                0.5f,
                1.3f
            );
            HorseWeaponHandler.markFired(armor, gameTime, 0);
            return false;
        }

        int ammoInterval = McModConfig.FLAMETHROWER_AMMO_INTERVAL.get();
        int heat = currentHeat(armor);
        // For example, with an interval of 20, a call at heat 0 consumes one item and continues
        // with heat 20.
        if (heat <= 0) {
            if (HorseWeaponHandler.consumeTaggedItem(rider, ModItemTags.FLAMETHROWER_AMMO, Items.BLAZE_POWDER).isEmpty()) {
                // If consumption fails the call returns without marking the armor fired.
                return false;
            }
            heat = ammoInterval;
        }

        Vec3 origin = horse.position().add(0.0D, horse.getBbHeight() * 0.72D, 0.0D).add(look.scale(1.25D));
        double range = McModConfig.FLAMETHROWER_RANGE.get();
        int steps = 14;

        if (horse.level() instanceof ServerLevel serverLevel) {
            spray(serverLevel, rider, horse, origin, look, range, steps);
        }

        // The loop sound plays only on game ticks divisible by 7, so holding fire repeats it at
        // most once every 7 ticks.
        if (gameTime % 7L == 0L) {
            horse.level().playSound(
                null,
                origin.x,
                origin.y,
                origin.z,
                ModSounds.FLAMETHROWER_LOOP.get(),
                horse.getSoundSource(),
                0.92f,
                0.96f + horse.getRandom().nextFloat() * 0.08f
            );
        }

        HorseWeaponHandler.markFired(armor, gameTime, heat);
        return true;
    }

    private static void spray(ServerLevel level, ServerPlayer rider, AbstractHorse horse, Vec3 origin, Vec3 look, double range, int steps) {
        float damage = McModConfig.FLAMETHROWER_DAMAGE.get().floatValue();
        float ignite = McModConfig.FLAMETHROWER_IGNITE_SECONDS.get().floatValue();
        boolean placeFire = McModConfig.FLAMETHROWER_PLACE_FIRE.get();

        for (int i = 1; i <= steps; i++) {
            // Points step evenly out to range and the cone widens with distance. With a range of
            // 7, step 1 is at 0.5 blocks with spread 0.235, and step 14 is at 7.0 with spread
            // 0.95.
            double dist = range * i / steps;
            double spread = 0.18D + dist * 0.11D;
            Vec3 jitter = new Vec3(
                (horse.getRandom().nextDouble() - 0.5D) * spread,
                (horse.getRandom().nextDouble() - 0.5D) * spread * 0.65D,
                (horse.getRandom().nextDouble() - 0.5D) * spread
            );
            Vec3 point = origin.add(look.scale(dist)).add(jitter);
            BlockPos pos = BlockPos.containing(point);

            // Water ends the stream at this point: later steps draw nothing, hurt no one and place
            // no fire.
            if (level.getFluidState(pos).is(FluidTags.WATER)) {
                level.sendParticles(ParticleTypes.CLOUD, point.x, point.y, point.z, 6, 0.15D, 0.15D, 0.15D, 0.02D);
                break;
            }

            // The first three steps, nearest the horse, get 3 flame particles instead of 6.
            int flames = i < 4 ? 3 : 6;
            level.sendParticles(ParticleTypes.FLAME, point.x, point.y, point.z, flames, spread * 0.35D, spread * 0.28D, spread * 0.35D, 0.012D);
            level.sendParticles(ParticleTypes.SMOKE, point.x, point.y + 0.1D, point.z, 2, spread * 0.2D, 0.08D, spread * 0.2D, 0.01D);
            if (i % 3 == 0) {
                level.sendParticles(ParticleTypes.LAVA, point.x, point.y, point.z, 1, 0.04D, 0.04D, 0.04D, 0.0D);
                level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, point.x, point.y, point.z, 1, 0.08D, 0.08D, 0.08D, 0.01D);
            }

            // Each step checks a cube reaching spread + 0.35 blocks from the point in every
            // direction, so far steps catch more entities.
            AABB box = new AABB(point, point).inflate(spread + 0.35D);
            for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, box, candidate -> isValidTarget(candidate, rider, horse))) {
                // If fire damage is refused (hurt returns false), the target is hit as a player
                // attack at 65%; damage 4 falls back to 2.6. The target is set burning in either
                // case.
                if (!target.hurt(rider.damageSources().onFire(), damage)) {
                    target.hurt(rider.damageSources().playerAttack(rider), damage * 0.65f);
                }
                target.igniteForSeconds(ignite);
            }

            // When fire placement is enabled, only steps 4, 6, 8, 10, 12 and 14 try it.
            if (placeFire && i >= 3 && i % 2 == 0) {
                tryPlaceFire(level, pos);
            }
        }
    }

    /**
     * If the sampled block is not air, the block above is tried instead. Fire goes down only into
     * air where BaseFireBlock allows it, otherwise nothing is placed.
     */
    private static void tryPlaceFire(ServerLevel level, BlockPos pos) {
        BlockPos stand = pos;
        if (!level.getBlockState(stand).isAir()) {
            stand = pos.above();
        }
        if (level.getBlockState(stand).isAir() && BaseFireBlock.canBePlacedAt(level, stand, Direction.UP)) {
            level.setBlock(stand, BaseFireBlock.getState(level, stand), Block.UPDATE_ALL_IMMEDIATE);
        }
    }

    /**
     * Excludes dead entities, the rider, the horse and anyone on the same vehicle as the horse.
     * Players count only when HURT_PLAYERS is enabled.
     */
    private static boolean isValidTarget(LivingEntity entity, ServerPlayer rider, AbstractHorse horse) {
        if (!entity.isAlive() || entity == rider || entity == horse || entity.isPassengerOfSameVehicle(horse)) {
            return false;
        }
        if (!McModConfig.HURT_PLAYERS.get() && entity instanceof Player) {
            return false;
        }
        return true;
    }

    /**
     * Armor without the weapon-state component reads the heat of HorseWeaponState.EMPTY.
     */
    private static int currentHeat(ItemStack armor) {
        return armor.getOrDefault(ModDataComponents.WEAPON_STATE.get(), HorseWeaponState.EMPTY).heat();
    }
}
