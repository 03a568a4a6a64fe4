/*
 * A rocket projectile that flies on its own velocity, explodes on what it strikes, and expires
 * after a time or in water. Each tick looks for a hit along the coming move before moving, so
 * onHitEntity or onHitBlock can end the rocket first; only the client adds flame and smoke. Hits
 * on the shooter, the shooter's mount or fellow riders are ignored, players may be spared by
 * config, and explosion power and block breaking also come from config.
 */
package com.jalnetia.warbridle.entity;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.registration.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HorseRocketEntity extends Projectile {
    public HorseRocketEntity(EntityType<? extends HorseRocketEntity> type, Level level) {
        super(type, level);
        // Marks the entity to be drawn even when its bounding box is outside the view.
        this.noCulling = true;
    }

    public HorseRocketEntity(Level level, LivingEntity owner) {
        this(ModEntities.HORSE_ROCKET.get(), level);
        setOwner(owner);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    @Override protected double getDefaultGravity() { return 0.01D; }

    @Override
    public void tick() {
        super.tick();
        // Read before the hit test, so the particles and the drag step both use this tick's
        // starting velocity.
        Vec3 movement = this.getDeltaMovement();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        // A hit that discards the rocket ends the tick here; an ignored hit lets it fly on.
        if (hit.getType() != HitResult.Type.MISS) { hitTargetOrDeflectSelf(hit); if (isRemoved()) return; }
        if (level().isClientSide) {
            level().addParticle(ParticleTypes.FLAME, getX(), getY(), getZ(), -movement.x * 0.05, -movement.y * 0.05, -movement.z * 0.05);
            level().addParticle(ParticleTypes.SMOKE, getX(), getY(), getZ(), 0, 0.01, 0);
        }
        // At 20 ticks a second this is about five seconds; a hit found above still counts on the
        // last tick.
        if (tickCount > 100 || isInWaterOrBubble()) { discard(); return; }
        updateRotation();
        // Drag, then gravity: a velocity of (1, 0, 0) becomes (0.99, -0.01, 0) after one tick.
        setDeltaMovement(movement.scale(0.99).add(0, -getDefaultGravity(), 0));
        Vec3 next = position().add(getDeltaMovement());
        setPos(next.x, next.y, next.z);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity hit = result.getEntity();
        Entity owner = getOwner();
        // Returns without discarding, so the rocket flies on past its rider and the rider's mount.
        if (hit == owner || (owner != null && (hit == owner.getVehicle() || hit.isPassengerOfSameVehicle(owner)))) return;
        if (hit instanceof AbstractHorse horse && owner != null && horse.hasPassenger(owner)) return;
        // With hurtPlayers off, a player stops the rocket with no explosion.
        if (!McModConfig.HURT_PLAYERS.get() && hit instanceof Player) { discard(); return; }
        explode();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        explode();
    }

    private void explode() {
        // Only the server makes the explosion; both sides discard.
        if (!level().isClientSide) {
            level().explode(this, getX(), getY(), getZ(), McModConfig.ROCKET_EXPLOSION_POWER.get().floatValue(),
                    McModConfig.ROCKET_BREAK_BLOCKS.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE);
        }
        discard();
    }
}
