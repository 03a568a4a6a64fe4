// Stand-in for Minecraft's Entity
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	/**
	 * Position, motion and rotation are saved under separate double keys here, unlike Minecraft,
	 * which writes Pos, Motion and Rotation lists and Fire as a short.
	 */
	private static final String[] KEYS = {"PosX", "PosY", "PosZ", "MotionX", "MotionY", "MotionZ", "YRot", "XRot", "FallDistance", "Fire"};
	private final EntityType<?> type;
	private final Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private double x, y, z;
	public double xo, yo, zo;
	private float yRot, xRot;
	public float yRotO, xRotO;
	private Vec3 deltaMovement = Vec3.ZERO, stuckSpeedMultiplier = Vec3.ZERO;
	private AABB bb;
	private boolean onGround, noGravity, shiftKeyDown, wasTouchingWater, wasInLava;
	public boolean hasImpulse, noCulling;
	public float fallDistance;
	public int tickCount;
	private int remainingFireTicks;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private RemovalReason removalReason;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		setPos(0, 0, 0);
		// Base Entity defines no synched data of its own in this stub, unlike Minecraft, which
		// registers shared flags, air supply, custom name and more before calling
		// defineSynchedData.
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public EntityType<?> getType() { return type; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public Level level() { return level; }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public DamageSources damageSources() { return level.damageSources(); }
	public RandomSource getRandom() { return random; }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
	public SynchedEntityData getEntityData() { return entityData; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public Vec3 getPosition(float t) { return new Vec3(xo + (x - xo) * t, yo + (y - yo) * t, zo + (z - zo) * t); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public BlockPos getBlockPosBelowThatAffectsMyMovement() { return BlockPos.containing(x, y - 0.500001, z); }
	public double getEyeY() { return y + type.getHeight() * 0.85; }
	public float getBbWidth() { return type.getWidth(); }
	public float getBbHeight() { return type.getHeight(); }
	public AABB getBoundingBox() { return bb; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; double r = type.getWidth() / 2.0; bb = new AABB(x - r, y, z - r, x + r, y + type.getHeight(), z + r); }
	public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
	public void setOldPosAndRot() { xo = x; yo = y; zo = z; yRotO = yRot; xRotO = xRot; }
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); setOldPosAndRot(); }

	public void teleportTo(double x, double y, double z) {
		stopRiding();
		moveTo(x, y, z, yRot, xRot);
		passengers.forEach(this::positionRider);
	}

	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public float getViewYRot(float t) { return yRotO + (yRot - yRotO) * t; }
	public float getViewXRot(float t) { return xRotO + (xRot - xRotO) * t; }
	public Vec3 getLookAngle() { return calculateViewVector(xRot, yRot); }
	public Direction getDirection() { return Direction.fromYRot(yRot); }

	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
		return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
	public double distanceToSqr(Vec3 v) { return position().distanceToSqr(v); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
	public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
	public void push(double dx, double dy, double dz) { deltaMovement = deltaMovement.add(dx, dy, dz); hasImpulse = true; }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	protected double getDefaultGravity() { return 0.0; }
	public final double getGravity() { return noGravity ? 0.0 : getDefaultGravity(); }
	public void makeStuckInBlock(BlockState state, Vec3 multiplier) { fallDistance = 0; stuckSpeedMultiplier = multiplier; }
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }
	/**
	 * Motion is applied in the base tick here, unlike Minecraft, whose Entity.tick only calls
	 * baseTick and leaves movement to subclasses.
	 */
	public void tick() { baseTick(); if (!isPassenger()) applyMotion(); }

	public void baseTick() {
		wasTouchingWater = wasInLava = false;
		// Fluid currents never push the entity in this stub, unlike Minecraft.
		for (BlockPos p : cells(box(0.001))) {
			FluidState f = level.getFluidState(p);
			wasTouchingWater |= f.is(FluidTags.WATER);
			wasInLava |= f.is(FluidTags.LAVA);
		}
		if (wasTouchingWater) { fallDistance = 0; clearFire(); }
		if (isOnFire() && remainingFireTicks-- % 20 == 0 && !wasInLava) hurt(damageSources().onFire(), 1.0F);
		if (wasInLava && !fireImmune()) { igniteForSeconds(15.0F); hurt(damageSources().lava(), 4.0F); fallDistance *= 0.5F; }
		for (BlockPos p : cells(box(1.0E-7))) level.getBlockState(p).entityInside(level, p, this);
	}

	// Gravity, the move, then drag: water 0.8 (with lift), lava 0.5, ground friction, air 0.98.
	protected void applyMotion() {
		double g = getGravity();
		if (!wasTouchingWater) deltaMovement = deltaMovement.add(0, wasInLava ? -g / 4 : -g, 0);
		move(deltaMovement);
		Vec3 v = deltaMovement;
		double d = wasTouchingWater ? 0.8 : wasInLava ? 0.5 : 0.98;
		double h = !wasTouchingWater && !wasInLava && onGround ? level.getBlockState(getBlockPosBelowThatAffectsMyMovement()).getBlock().getFriction() * 0.91 : d;
		deltaMovement = new Vec3(v.x * h, v.y * d + (wasTouchingWater && g > 0 ? 0.01 : 0), v.z * h);
	}

	// Full-block collisions (and fluids it stands on), axis by axis.
	protected void move(Vec3 mv) {
		// There is no step-up onto ledges here, unlike Minecraft, which lifts entities by their
		// step height.
		if (stuckSpeedMultiplier.lengthSqr() > 1.0E-7) {
			mv = new Vec3(mv.x * stuckSpeedMultiplier.x, mv.y * stuckSpeedMultiplier.y, mv.z * stuckSpeedMultiplier.z);
			stuckSpeedMultiplier = deltaMovement = Vec3.ZERO;
		}
		double[] b = box(0), d = {mv.x, mv.y, mv.z}, r = d.clone(), reach = b.clone();
		for (int a = 0; a < 3; a++) reach[d[a] < 0 ? a : a + 3] += d[a];
		List<double[]> solids = new ArrayList<>();
		for (BlockPos p : cells(reach)) {
			FluidState f = level.getFluidState(p);
			if (level.getBlockState(p).blocksMotion() || (!f.isEmpty() && b[1] >= p.getY() + 1 - 1.0E-7 && this instanceof LivingEntity l && l.canStandOnFluid(f)))
				solids.add(new double[] {p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1});
		}
		for (int a : new int[] {1, 0, 2}) {
			for (double[] s : solids) r[a] = clip(s, b, a, r[a]);
			b[a] += r[a];
			b[a + 3] += r[a];
		}
		setPos(x + r[0], y + r[1], z + r[2]);
		onGround = r[1] != d[1] && d[1] < 0;
		deltaMovement = new Vec3(r[0] != d[0] ? 0 : deltaMovement.x, r[1] != d[1] ? 0 : deltaMovement.y, r[2] != d[2] ? 0 : deltaMovement.z);
		if (onGround && fallDistance > 0) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
		fallDistance = onGround ? 0 : fallDistance - (float) Math.min(0, r[1]);
		if (isOnFire() && isInWaterOrRain()) clearFire();
	}

	private static double clip(double[] s, double[] b, int a, double d) {
		for (int o = 0; o < 3; o++) if (o != a && (s[o + 3] <= b[o] + 1.0E-7 || s[o] >= b[o + 3] - 1.0E-7)) return d;
		if (d > 0 && s[a] >= b[a + 3] - 1.0E-7) return Math.min(d, s[a] - b[a + 3]);
		return d < 0 && s[a + 3] <= b[a] + 1.0E-7 ? Math.max(d, s[a + 3] - b[a]) : d;
	}

	private double[] box(double in) { return new double[] {bb.minX + in, bb.minY + in, bb.minZ + in, bb.maxX - in, bb.maxY - in, bb.maxZ - in}; }

	private static List<BlockPos> cells(double[] b) {
		List<BlockPos> out = new ArrayList<>();
		for (int i = (int) Math.floor(b[0]); i <= Math.floor(b[3]); i++)
			for (int j = (int) Math.floor(b[1]); j <= Math.floor(b[4]); j++)
				for (int k = (int) Math.floor(b[2]); k <= Math.floor(b[5]); k++) out.add(new BlockPos(i, j, k));
		return out;
	}

	public boolean isInWater() { return wasTouchingWater; }
	public boolean isInLava() { return wasInLava; }
	public boolean isInWaterOrBubble() { return wasTouchingWater; }
	/**
	 * Any rain in the level counts here, unlike Minecraft, which checks rain at the entity's own
	 * position and also counts bubble columns.
	 */
	public boolean isInWaterOrRain() { return wasTouchingWater || level.isRaining(); }
	public boolean fireImmune() { return false; }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) Math.floor(seconds * 20.0F)); }
	public void clearFire() { remainingFireTicks = 0; }
	public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }

	public boolean startRiding(Entity vehicle) {
		if (vehicle == this.vehicle || vehicle.getRootVehicle() == this || !vehicle.canAddPassenger(this)) return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.positionRider(this);
		return true;
	}

	public void stopRiding() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
	protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
	public Entity getVehicle() { return vehicle; }
	public boolean isPassenger() { return vehicle != null; }
	public boolean isVehicle() { return !passengers.isEmpty(); }
	public List<Entity> getPassengers() { return Collections.unmodifiableList(passengers); }
	public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
	public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
	public Entity getControllingPassenger() { return null; }
	public Entity getRootVehicle() { return vehicle == null ? this : vehicle.getRootVehicle(); }
	public boolean isPassengerOfSameVehicle(Entity entity) { return getRootVehicle() == entity.getRootVehicle(); }
	public void positionRider(Entity passenger) { if (hasPassenger(passenger)) passenger.setPos(x, y + getBbHeight() * 0.75, z); }

	public boolean isControlledByLocalInstance() {
		Entity c = getControllingPassenger();
		return c != null ? c.isControlledByLocalInstance() : !level.isClientSide;
	}

	public void rideTick() {
		deltaMovement = Vec3.ZERO;
		tick();
		if (isPassenger()) vehicle.positionRider(this);
	}

	public boolean isAlive() { return !isRemoved(); }
	public boolean isRemoved() { return removalReason != null; }
	public void discard() { remove(RemovalReason.DISCARDED); }
	public void remove(RemovalReason reason) { setRemoved(reason); }

	public void setRemoved(RemovalReason reason) {
		if (removalReason == null) removalReason = reason;
		new ArrayList<>(passengers).forEach(Entity::stopRiding);
		stopRiding();
	}

	public boolean hurt(DamageSource source, float amount) { return false; }
	/**
	 * Only removal counts here; Minecraft also checks the entity's invulnerable flag and fire
	 * immunity against fire damage.
	 */
	public boolean isInvulnerableTo(DamageSource source) { return isRemoved(); }
	public void playerTouch(Player player) {}
	public boolean isPickable() { return false; }
	public boolean isSpectator() { return false; }
	/**
	 * Always false in this stub; Minecraft reads the invisible shared flag.
	 */
	public boolean isInvisible() { return false; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

	public CompoundTag saveWithoutId(CompoundTag tag) {
		double[] v = {x, y, z, deltaMovement.x, deltaMovement.y, deltaMovement.z, yRot, xRot, fallDistance, remainingFireTicks};
		for (int i = 0; i < v.length; i++) tag.putDouble(KEYS[i], v[i]);
		tag.putBoolean("NoGravity", noGravity);
		tag.putUUID("UUID", uuid);
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		double[] v = Arrays.stream(KEYS).mapToDouble(tag::getDouble).toArray();
		moveTo(v[0], v[1], v[2], (float) v[6], (float) v[7]);
		deltaMovement = new Vec3(v[3], v[4], v[5]);
		fallDistance = (float) v[8];
		remainingFireTicks = (int) v[9];
		noGravity = tag.getBoolean("NoGravity");
		if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
		readAdditionalSaveData(tag);
	}

	/**
	 * Only three reasons and no save or destroy flags here; Minecraft also has
	 * UNLOADED_WITH_PLAYER and CHANGED_DIMENSION.
	 */
	public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK }
}
