// Stand-in for Minecraft's AbstractArrow
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	protected boolean inGround;
	private double baseDamage = 2.0;
	private BlockPos stuckPos;
	private BlockState lastState;
	private ItemStack pickupItemStack = getDefaultPickupItem();

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
		this(type, level);
		this.pickupItemStack = pickupItemStack.copy();
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
		setOwner(owner);
		if (owner instanceof Player) pickup = Pickup.ALLOWED;
	}

	protected abstract ItemStack getDefaultPickupItem();
	protected ItemStack getPickupItem() { return pickupItemStack.copy(); }
	public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	@Override protected double getDefaultGravity() { return 0.05; }

	// Stuck: waits for pickup, falls if its block goes. Flying: hits, moves, drags, drops.
	@Override
	public void tick() {
		super.tick();
		if (inGround) {
			if (level().getBlockState(stuckPos).is(lastState.getBlock())) {
				// Total age is checked here, while Minecraft counts only the ticks spent in the
				// ground before despawning at 1200.
				if (tickCount >= 1200) discard();
				return;
			}
			inGround = false;
		}
		HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
		if (hit.getType() != HitResult.Type.MISS) {
			hitTargetOrDeflectSelf(hit);
			if (inGround || isRemoved()) return;
		}
		Vec3 v = getDeltaMovement();
		setPos(getX() + v.x, getY() + v.y, getZ() + v.z);
		updateRotation();
		setDeltaMovement(v.scale(isInWater() ? 0.6 : 0.99).add(0, -getGravity(), 0));
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		Entity target = result.getEntity();
		// No critical bonus, piercing or enchantment damage here, unlike Minecraft.
		int damage = (int) Math.ceil(Math.max(0.0, getDeltaMovement().length() * baseDamage));
		DamageSource source = damageSources().arrow(this, getOwner() != null ? getOwner() : this);
		int fireTicks = target.getRemainingFireTicks();
		if (isOnFire()) target.igniteForSeconds(5.0F);
		if (target.hurt(source, damage)) { discard(); return; }
		target.setRemainingFireTicks(fireTicks);
		setDeltaMovement(getDeltaMovement().scale(-0.1));
		setYRot(getYRot() + 180.0F);
		yRotO += 180.0F;
		if (getDeltaMovement().lengthSqr() < 1.0E-7) discard();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		super.onHitBlock(result);
		stuckPos = result.getBlockPos();
		lastState = level().getBlockState(stuckPos);
		Vec3 back = result.getLocation().subtract(position()).normalize().scale(0.05);
		setPos(result.getLocation().subtract(back));
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
	}

	@Override
	public void playerTouch(Player player) {
		if (level().isClientSide || !inGround) return;
		if (pickup == Pickup.ALLOWED ? player.getInventory().add(getPickupItem()) : pickup == Pickup.CREATIVE_ONLY && player.hasInfiniteMaterials()) discard();
	}

	public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
