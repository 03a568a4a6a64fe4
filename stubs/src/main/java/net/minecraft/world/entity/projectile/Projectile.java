// Stand-in for Minecraft's Projectile
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
	private UUID ownerUUID;
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void setOwner(Entity owner) {
		cachedOwner = owner;
		ownerUUID = owner == null ? null : owner.getUUID();
	}

	public Entity getOwner() {
		if ((cachedOwner == null || cachedOwner.isRemoved()) && ownerUUID != null && level() instanceof ServerLevel server)
			for (Entity e : server.getAllEntities()) if (ownerUUID.equals(e.getUUID()) && !e.isRemoved()) cachedOwner = e;
		return cachedOwner;
	}

	// Projectiles move themselves.
	@Override
	public void tick() { baseTick(); }

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		double s = 0.0075 * inaccuracy;
		setDeltaMovement(new Vec3(x, y, z).normalize().add(random.nextGaussian() * s, random.nextGaussian() * s, random.nextGaussian() * s).scale(velocity));
		float[] r = motionRotation();
		setYRot(yRotO = r[0]);
		setXRot(xRotO = r[1]);
	}

	protected void updateRotation() {
		float[] r = motionRotation();
		setYRot(lerpRotation(yRotO, r[0]));
		setXRot(lerpRotation(xRotO, r[1]));
	}

	private float[] motionRotation() {
		Vec3 v = getDeltaMovement();
		return new float[] {(float) Math.toDegrees(Math.atan2(v.x, v.z)), (float) Math.toDegrees(Math.atan2(v.y, Math.sqrt(v.x * v.x + v.z * v.z)))};
	}

	protected static float lerpRotation(float from, float to) {
		while (to - from < -180.0F) from -= 360.0F;
		while (to - from >= 180.0F) from += 360.0F;
		return from + (to - from) * 0.2F;
	}

	protected boolean canHitEntity(Entity target) {
		if (!target.isAlive() || !target.isPickable() || target.isSpectator()) return false;
		Entity owner = getOwner();
		// The owner can never be hit here, while Minecraft lets a projectile hit its owner once it
		// has left the owner's hitbox.
		return owner == null || (target != owner && !owner.isPassengerOfSameVehicle(target));
	}

	/**
	 * The hit always goes to onHit, while Minecraft first lets the target deflect the projectile.
	 */
	protected void hitTargetOrDeflectSelf(HitResult hit) { onHit(hit); }

	protected void onHit(HitResult hit) {
		if (hit.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) hit);
		else if (hit.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) hit);
	}

	protected void onHitEntity(EntityHitResult result) {}
	protected void onHitBlock(BlockHitResult result) {}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner");
		cachedOwner = null;
	}
}
