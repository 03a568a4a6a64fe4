// Stand-in for Minecraft's LivingEntity
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private float health, lastHurt;
	public int invulnerableTime;
	public float yBodyRot, yHeadRot;
	private BlockPos sleepingPos;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = getMaxHealth();
	}

	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	@Override protected double getDefaultGravity() { return 0.08; }
	@Override public boolean isPickable() { return !isRemoved(); }
	@Override public boolean isAlive() { return !isRemoved() && health > 0; }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
	/**
	 * Fixed here; Minecraft reads the max health attribute.
	 */
	public float getMaxHealth() { return 20.0F; }

	@Override
	public void tick() {
		super.tick();
		yBodyRot = yHeadRot = getYRot();
		if (invulnerableTime > 0) invulnerableTime--;
		activeEffects.values().removeIf(e -> !e.tick(this, () -> {}));
	}

	// Slowness slows the horizontal move.
	@Override
	protected void move(Vec3 mv) {
		MobEffectInstance slow = getEffect(MobEffects.MOVEMENT_SLOWDOWN);
		// Minecraft applies Slowness as a movement speed attribute modifier, not by scaling the
		// move.
		double f = slow == null ? 1.0 : Math.max(0.0, 1.0 - 0.15 * (slow.getAmplifier() + 1));
		super.move(new Vec3(mv.x * f, mv.y, mv.z * f));
	}

	@Override
	protected void applyMotion() { if (!isSleeping()) super.applyMotion(); }

	// For 10 ticks after a hit only a bigger hit does (its extra) damage.
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source) || level().isClientSide || health <= 0) return false;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) return false;
			setHealth(health - (amount - lastHurt));
		} else {
			invulnerableTime = 20;
			setHealth(health - amount);
			Entity direct = source.getDirectEntity();
			if (direct != null) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
		}
		lastHurt = amount;
		if (health <= 0) die(source);
		return true;
	}

	public void die(DamageSource source) { remove(RemovalReason.KILLED); }

	public void knockback(double strength, double dx, double dz) {
		double len = Math.sqrt(dx * dx + dz * dz);
		if (strength <= 0 || len < 1.0E-5) return;
		hasImpulse = true;
		Vec3 v = getDeltaMovement();
		setDeltaMovement(v.x / 2 - dx / len * strength, onGround() ? Math.min(0.4, v.y / 2 + strength) : v.y, v.z / 2 - dz / len * strength);
	}

	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		// A fixed three-block safe distance here; Minecraft reads the safe fall distance and fall
		// damage multiplier attributes and counts Jump Boost.
		int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
		if (damage <= 0) return false;
		hurt(source, damage);
		return true;
	}

	public boolean canStandOnFluid(FluidState fluidState) { return false; }

	/**
	 * An effect already present is replaced outright here; Minecraft merges the new instance into
	 * the old one.
	 */
	public boolean addEffect(MobEffectInstance effect) { return activeEffects.put(effect.getEffect(), effect) != effect; }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
	public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
	public boolean isSleeping() { return sleepingPos != null; }

	public void startSleeping(BlockPos pos) {
		stopRiding();
		setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
		sleepingPos = pos;
		setDeltaMovement(Vec3.ZERO);
	}

	public void stopSleeping() {
		if (sleepingPos != null) setPos(sleepingPos.getX() + 0.5, sleepingPos.getY() + 1.0, sleepingPos.getZ() + 0.5);
		sleepingPos = null;
	}

	// A rider gets down beside its vehicle.
	@Override
	public void stopRiding() {
		Entity v = getVehicle();
		super.stopRiding();
		if (v != null && !isRemoved()) setPos(v.getX() + (v.getBbWidth() + getBbWidth()) / 2 + 0.1, v.getY(), v.getZ());
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

	@Override
	public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
}
