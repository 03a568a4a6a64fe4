/*
 * Defines a thrown bola projectile that flies under its own light gravity and drag. When it
 * strikes a living target, it deals configured damage, applies Slowness and tugs the target toward
 * the bola's position. Each tick runs the hit search first and lets the hit callbacks react, then
 * moves the bola by hand. The bola is discarded on any block hit, on a qualifying entity hit,
 * after 50 ticks, or in water. Hits on the owner, the owner's mount or anything sharing its
 * vehicle are ignored, so the bola keeps flying past them.
 */
package com.jalnetia.warbridle.entity;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.registration.ModEntities;
import com.jalnetia.warbridle.registration.ModSounds;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HorseBolaEntity extends Projectile {
    public HorseBolaEntity(EntityType<? extends HorseBolaEntity> type, Level level) {
        super(type, level);
        // Turns off render culling so the renderer does not skip this small projectile based on
        // its bounding box.
        this.noCulling = true;
    }

    /**
     * The owner set here is used both to exclude the thrower and its mount from hits and to
     * attribute damage.
     */
    public HorseBolaEntity(Level level, LivingEntity owner) {
        this(ModEntities.HORSE_BOLA.get(), level);
        setOwner(owner);
    }

    /**
     * No synced fields are needed, since all hit logic runs from position and motion.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    /**
     * Applied manually in tick as 0.04 blocks per tick subtracted from vertical speed after drag.
     */
    @Override protected double getDefaultGravity() { return 0.04D; }

    @Override
    public void tick() {
        super.tick();
        Vec3 movement = this.getDeltaMovement();
        // Checks the segment from the current position along the current motion for blocks and for
        // entities accepted by canHitEntity, so a fast bola cannot skip past a target in one step.
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        // The hit callbacks usually discard the bola; returning then stops a removed entity from
        // being moved further.
        if (hit.getType() != HitResult.Type.MISS) { hitTargetOrDeflectSelf(hit); if (isRemoved()) return; }
        if (level().isClientSide) {
            level().addParticle(ParticleTypes.CRIT, getX(), getY(), getZ(), 0, 0.01, 0);
            // Every other tick, a cloud puff drifts opposite to the horizontal motion at 6% of its
            // speed, leaving a trail.
            if (tickCount % 2 == 0) level().addParticle(ParticleTypes.CLOUD, getX(), getY(), getZ(), -movement.x * 0.06, 0.01, -movement.z * 0.06);
        }
        // Caps the flight at 50 ticks, which is 2.5 seconds at 20 ticks per second, and removes
        // the bola without any effect if it runs out or enters water.
        if (tickCount > 50 || isInWaterOrBubble()) { discard(); return; }
        updateRotation();
        // Drag is applied before gravity, so a vertical speed of 0.5 becomes 0.5 × 0.99 − 0.04 =
        // 0.455.
        setDeltaMovement(movement.scale(0.99).add(0, -getDefaultGravity(), 0));
        Vec3 next = position().add(getDeltaMovement());
        // Position is set directly without collision, so the hit search above is the only thing
        // that stops the bola.
        setPos(next.x, next.y, next.z);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity hit = result.getEntity();
        Entity owner = getOwner();
        // Returning without discarding lets the bola pass through its thrower, the thrower's mount
        // and fellow passengers.
        if (hit == owner || (owner != null && (hit == owner.getVehicle() || hit.isPassengerOfSameVehicle(owner)))) return;
        if (hit instanceof AbstractHorse horse && owner != null && horse.hasPassenger(owner)) return;
        // With player damage disabled, a player hit simply removes the bola, with no damage,
        // slowness or burst.
        if (!McModConfig.HURT_PLAYERS.get() && hit instanceof Player) { discard(); return; }
        if (hit instanceof LivingEntity living) snare(living);
        burst();
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        burst();
        discard();
    }

    private void snare(LivingEntity target) {
        // A living owner makes this a mob projectile hit; otherwise it counts as a thrown hit
        // whose owner may be null.
        DamageSource source = getOwner() instanceof LivingEntity living
                ? damageSources().mobProjectile(this, living)
                : damageSources().thrown(this, getOwner());
        target.hurt(source, McModConfig.BOLA_DAMAGE.get().floatValue());
        // Converts seconds to ticks, rounding up: 2.5 s gives 50 ticks and 0.01 s gives ceil(0.2)
        // = 1 tick.
        int duration = Mth.ceil(McModConfig.BOLA_SLOW_SECONDS.get() * 20.0D);
        // The flags mean not ambient, with visible particles and a shown icon.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, duration, McModConfig.BOLA_SLOW_AMPLIFIER.get(), false, true, true));
        Vec3 pull = target.position().subtract(position());
        double len = pull.length();
        // Skips the pull when the target sits on the bola's position, avoiding a division by a
        // near-zero length.
        if (len > 0.0001D) {
            Vec3 dir = pull.scale(1.0D / len);
            // Pushes the target horizontally toward the bola by 0.22 with a small 0.04 lift.
            target.push(-dir.x * 0.22D, 0.04D, -dir.z * 0.22D);
        }
    }

    private void burst() {
        // Only the server spawns these, and sendParticles forwards them to clients. The sound
        // pitch varies between 0.85 and 1.05.
        if (level() instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.CRIT, getX(), getY(), getZ(), 8, 0.16, 0.10, 0.16, 0.15);
            server.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.STRING)), getX(), getY(), getZ(), 8, 0.18, 0.12, 0.18, 0.07);
            server.playSound(null, getX(), getY(), getZ(), ModSounds.BOLA_HIT.get(), getSoundSource(), 0.9F, 0.85F + random.nextFloat() * 0.2F);
        }
    }
}
