/*
 * Defines a gravity-free bullet that damages the first qualifying entity it hits. An optional
 * synced ember flag adds bonus damage and sets the target on fire. The same owner, mount and
 * shared-vehicle exclusions as the other projectiles apply, and a player hit with player damage
 * disabled only removes the bullet. The bullet is discarded after 30 ticks, in water, when no air
 * block overlaps its bounding box, or on a hit. Damage and ignition values come from the config.
 */
package com.jalnetia.warbridle.entity;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.registration.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MinigunBulletEntity extends Projectile {
    /**
     * Synced to clients so their trail can show flame for ember bullets and crit sparks otherwise.
     */
    private static final EntityDataAccessor<Boolean> EMBER = SynchedEntityData.defineId(MinigunBulletEntity.class, EntityDataSerializers.BOOLEAN);

    public MinigunBulletEntity(EntityType<? extends MinigunBulletEntity> type, Level level) {
        super(type, level);
        this.noCulling = true;
    }

    public MinigunBulletEntity(Level level, LivingEntity owner) {
        this(level, owner, false);
    }

    public MinigunBulletEntity(Level level, LivingEntity owner, boolean ember) {
        this(ModEntities.MINIGUN_BULLET.get(), level);
        setOwner(owner);
        setEmber(ember);
    }

    public void setEmber(boolean ember) { this.entityData.set(EMBER, ember); }
    public boolean isEmber() { return this.entityData.get(EMBER); }

    /**
     * Registers the ember flag with a default of false, which must happen before setEmber can
     * store a value.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(EMBER, false); }
    /**
     * No gravity is applied anywhere, so the bullet flies straight apart from drag.
     */
    @Override protected double getDefaultGravity() { return 0.0D; }

    @Override
    public void tick() {
        super.tick();
        Vec3 movement = this.getDeltaMovement();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) hitTargetOrDeflectSelf(hit);
        if (level().isClientSide) {
            level().addParticle(ParticleTypes.SMOKE, getX(), getY(), getZ(), 0, 0, 0);
            if (isEmber()) level().addParticle(ParticleTypes.FLAME, getX(), getY(), getZ(), 0, 0, 0);
            else level().addParticle(ParticleTypes.CRIT, getX(), getY(), getZ(), movement.x * 0.2, movement.y * 0.2, movement.z * 0.2);
        }
        // The next position uses the velocity from before drag, so drag only takes effect on the
        // following tick.
        Vec3 next = position().add(movement);
        updateRotation();
        // The bounding box check discards the bullet once every block it overlaps is non-air, i.e.
        // it is fully buried.
        if (tickCount > 30 || isInWaterOrBubble() || level().getBlockStates(getBoundingBox()).noneMatch(BlockBehaviour.BlockStateBase::isAir)) {
            discard();
            return;
        }
        // Drag takes 1% per tick, so a speed of 3.0 becomes 2.97.
        setDeltaMovement(movement.scale(0.99));
        setPos(next.x, next.y, next.z);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity hit = result.getEntity();
        Entity owner = getOwner();
        if (hit == owner || (owner != null && (hit == owner.getVehicle() || hit.isPassengerOfSameVehicle(owner)))) return;
        if (hit instanceof AbstractHorse horse && owner != null && horse.hasPassenger(owner)) return;
        // With player damage disabled, a player hit simply removes the bullet.
        if (!McModConfig.HURT_PLAYERS.get() && hit instanceof Player) { discard(); return; }
        float damage = McModConfig.MINIGUN_DAMAGE.get().floatValue();
        // Ember bullets add the configured bonus to the base damage; for example, base 4 and bonus
        // 2 deal 6, and the target is also set alight.
        if (isEmber()) {
            damage += McModConfig.EMBER_BULLET_DAMAGE_BONUS.get().floatValue();
            hit.igniteForSeconds(McModConfig.EMBER_IGNITE_SECONDS.get().floatValue());
        }
        // A living owner makes this a mob projectile hit; otherwise it counts as a thrown hit.
        DamageSource source = owner instanceof LivingEntity living ? damageSources().mobProjectile(this, living) : damageSources().thrown(this, owner);
        hit.hurt(source, damage);
        // Only the server discards; the client copy is removed when the server's removal reaches
        // it.
        if (!level().isClientSide) discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (!level().isClientSide) discard();
    }
}
