// Stand-in for Minecraft's AbstractHorse
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends PathfinderMob {
	private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.defineId(AbstractHorse.class, EntityDataSerializers.BYTE);
	private static final int FLAG_TAME = 2;
	protected SimpleContainer inventory = new SimpleContainer(1);

	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_ID_FLAGS, (byte) 0);
	}

	public boolean isSaddled() { return !inventory.getItem(0).isEmpty(); }
	public boolean isTamed() { return (entityData.get(DATA_ID_FLAGS) & FLAG_TAME) != 0; }

	public void setTamed(boolean tamed) {
		byte flags = entityData.get(DATA_ID_FLAGS);
		entityData.set(DATA_ID_FLAGS, (byte) (tamed ? flags | FLAG_TAME : flags & ~FLAG_TAME));
	}

	@Override
	public Entity getControllingPassenger() {
		return isSaddled() && getFirstPassenger() instanceof Player player ? player : super.getControllingPassenger();
	}

	@Override
	public void tick() {
		if (getControllingPassenger() instanceof Player rider) {
			setYRot(rider.getYRot());
			setXRot(rider.getXRot() * 0.5F);
		}
		super.tick();
	}

	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		// Any player mounts an empty horse here unless sneaking; Minecraft also handles feeding,
		// taming and the inventory.
		if (isVehicle() || player.isShiftKeyDown()) return InteractionResult.PASS;
		if (!level().isClientSide) player.startRiding(this);
		return InteractionResult.sidedSuccess(level().isClientSide);
	}

	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		// The full fall distance is used here, while Minecraft halves it for horses before
		// subtracting three.
		int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
		if (damage <= 0) return false;
		hurt(source, damage);
		for (Entity passenger : getPassengers()) passenger.hurt(source, damage);
		return true;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("Tame", isTamed());
		if (!inventory.getItem(0).isEmpty()) tag.put("SaddleItem", inventory.getItem(0).save(registryAccess()));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		setTamed(tag.getBoolean("Tame"));
		if (tag.contains("SaddleItem")) {
			ItemStack stack = ItemStack.parse(registryAccess(), tag.get("SaddleItem")).orElse(ItemStack.EMPTY);
			if (stack.is(Items.SADDLE)) inventory.setItem(0, stack);
		}
	}
}
