/*
 * Gives horses a saddle that flies: thrust pushes along the rider's view, and when not thrusting
 * the horse glides downward. Each tick, tick syncs the equipped flag, drops all jet state when the
 * saddle is gone, and does nothing in water or lava. Otherwise it clears fall distance and applies
 * thrust or glide motion on the side that simulates the horse's movement, and on the server it
 * adds particles, sound and fuel use. The thrust flag comes from the rider's packet through
 * onThrustPacket and sits in one static map. The client learns of the saddle only through the
 * JetSaddleSynced flag.
 */
package com.jalnetia.warbridle.horse;

import com.jalnetia.warbridle.config.McModConfig;
import com.jalnetia.warbridle.mixin.AbstractHorseInventoryAccess;
import com.jalnetia.warbridle.registration.ModItemTags;
import com.jalnetia.warbridle.registration.ModItems;
import com.jalnetia.warbridle.registration.ModSounds;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public final class JetSaddleHandler {
	/**
	 * Keyed by entity id. Only TRUE is ever stored, so a missing key means not thrusting.
	 */
	private static final Map<Integer, Boolean> THRUSTING = new ConcurrentHashMap<>();

	private JetSaddleHandler() {
	}

	public static ItemStack getSaddle(AbstractHorse horse) {
		// Reads slot 0 of the horse's inventory through the mixin accessor.
		return ((AbstractHorseInventoryAccess) horse).warbridle$getInventory().getItem(0);
	}

	public static boolean hasJetSaddle(AbstractHorse horse) {
		if (horse.level().isClientSide()) {
			// The client can't check the inventory here, so it uses the synced flag. A horse
			// without that interface counts as having no jet saddle.
			return horse instanceof JetSaddleSynced synced && synced.warbridle$hasJetSaddleSynced();
		}
		return getSaddle(horse).is(ModItems.JET_SADDLE.get());
	}

	public static void syncEquippedState(AbstractHorse horse) {
		if (horse.level().isClientSide() || !(horse instanceof JetSaddleSynced synced)) {
			return;
		}

		boolean equipped = getSaddle(horse).is(ModItems.JET_SADDLE.get());
		// Writes only on change, so the flag is not set again every tick.
		if (synced.warbridle$hasJetSaddleSynced() != equipped) {
			synced.warbridle$setJetSaddleSynced(equipped);
		}
	}

	public static void setThrusting(int horseId, boolean thrusting) {
		if (thrusting) {
			THRUSTING.put(horseId, Boolean.TRUE);
		} else {
			THRUSTING.remove(horseId);
		}
	}

	public static boolean isThrusting(AbstractHorse horse) {
		return THRUSTING.getOrDefault(horse.getId(), Boolean.FALSE);
	}

	public static void onThrustPacket(ServerPlayer player, boolean thrusting) {
		// A packet from a player who is not riding a living horse with a jet saddle is ignored.
		if (!(player.getVehicle() instanceof AbstractHorse horse) || !horse.isAlive() || !hasJetSaddle(horse)) {
			return;
		}
		setThrusting(horse.getId(), thrusting);
	}

	public static void tick(AbstractHorse horse) {
		syncEquippedState(horse);

		// Thrust and glide turn gravity off, so taking the saddle off must turn it back on and
		// forget the thrust flag.
		if (!hasJetSaddle(horse)) {
			if (horse.isNoGravity()) {
				horse.setNoGravity(false);
			}
			THRUSTING.remove(horse.getId());
			return;
		}

		// In water or lava, gravity comes back only on the controlling side. The thrust flag is
		// kept, and no fall distance is cleared.
		if (horse.isInWater() || horse.isInLava()) {
			if (horse.isControlledByLocalInstance()) {
				horse.setNoGravity(false);
			}
			return;
		}

		Player rider = horse.getControllingPassenger() instanceof Player player ? player : null;
		clearFallDistance(horse, rider);

		// Thrust needs a player rider, an active thrust flag and fuel (or no fuel rule).
		boolean thrusting = rider != null && isThrusting(horse) && canThrust(rider);
		// Velocity is changed only where the horse is simulated locally. Elsewhere the branch is
		// skipped, but the thrusting value is still used for effects below.
		if (horse.isControlledByLocalInstance()) {
			if (thrusting) {
				applyThrust(horse, rider);
			} else if (!horse.onGround() && rider != null) {
				applyGlide(horse, rider);
			} else {
				horse.setNoGravity(false);
			}
		}

		// Particles, sound and fuel are server-only.
		if (horse.level().isClientSide()) {
			return;
		}

		if (thrusting) {
			spawnHoofExhaust(horse, true);
			playThrustSound(horse);
			consumeFuel(rider, horse);
		} else if (rider != null && !horse.onGround()) {
			spawnHoofExhaust(horse, false);
		}
	}

	private static boolean canThrust(Player rider) {
		// Creative players (instabuild) and configs without a fuel rule always pass.
		if (!McModConfig.JET_REQUIRE_FUEL.get() || rider.getAbilities().instabuild) {
			return true;
		}
		// Scans every inventory slot for any item in the fuel tag.
		for (int i = 0; i < rider.getInventory().getContainerSize(); i++) {
			if (rider.getInventory().getItem(i).is(ModItemTags.JET_SADDLE_FUEL)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returning true means the fall damage should be cancelled. This holds for the horse itself
	 * and for any entity riding a jet-saddled horse.
	 */
	public static boolean shouldCancelFall(LivingEntity entity, DamageSource source) {
		if (!McModConfig.JET_CANCEL_FALL.get() || !source.is(DamageTypes.FALL)) {
			return false;
		}

		AbstractHorse horse = null;
		if (entity instanceof AbstractHorse abstractHorse) {
			horse = abstractHorse;
		} else if (entity.getVehicle() instanceof AbstractHorse ridden) {
			horse = ridden;
		}

		if (horse == null || !hasJetSaddle(horse)) {
			return false;
		}

		// Also zeroes the stored distances so the next landing does not count the same fall.
		clearFallDistance(horse, entity);
		return true;
	}

	private static void clearFallDistance(AbstractHorse horse, LivingEntity extra) {
		horse.fallDistance = 0.0F;
		if (extra != null) {
			extra.fallDistance = 0.0F;
		}
		for (Entity passenger : horse.getPassengers()) {
			passenger.fallDistance = 0.0F;
		}
	}

	private static void consumeFuel(Player rider, AbstractHorse horse) {
		if (!McModConfig.JET_REQUIRE_FUEL.get() || !(rider instanceof ServerPlayer serverPlayer)) {
			return;
		}
		int interval = McModConfig.JET_FUEL_INTERVAL.get();
		// Fuel is spent only on thrust ticks whose tick count is a multiple of the interval. With
		// an interval of 20, one use per 20 ticks of thrusting.
		if (horse.tickCount % interval != 0) {
			return;
		}
		// Uses the weapon handler's shared helper to take fuel from the player.
		HorseWeaponHandler.consumeTaggedItem(serverPlayer, ModItemTags.JET_SADDLE_FUEL, Items.BLAZE_POWDER);
	}

	private static void applyThrust(AbstractHorse horse, Player rider) {
		horse.setNoGravity(true);
		horse.fallDistance = 0.0F;

		Vec3 look = rider.getLookAngle();
		double thrust = McModConfig.JET_THRUST.get();
		double lift = McModConfig.JET_LIFT.get();
		// Each tick adds the look direction times thrust, plus a fixed upward lift, to the current
		// velocity.
		Vec3 next = horse.getDeltaMovement().add(look.x * thrust, look.y * thrust + lift, look.z * thrust);

		double maxSpeed = McModConfig.JET_MAX_SPEED.get();
		// Keeps the direction and caps the magnitude. A length of 3.0 with max 1.5 is scaled down
		// to half.
		if (next.length() > maxSpeed) {
			next = next.normalize().scale(maxSpeed);
		}

		horse.setDeltaMovement(next);
		horse.hasImpulse = true;

		// Clears the on-ground state when pushing upward, so the horse is treated as airborne
		// right away.
		if (horse.onGround() && next.y > 0) {
			horse.setOnGround(false);
		}
	}

	private static void applyGlide(AbstractHorse horse, Player rider) {
		horse.setNoGravity(true);
		horse.fallDistance = 0.0F;

		Vec3 motion = horse.getDeltaMovement();
		Vec3 look = rider.getLookAngle();
		float pitch = rider.getXRot();
		double lookHoriz = Math.sqrt(look.x * look.x + look.z * look.z);

		// Upward motion is capped at 0.02 so gliding can't climb. Sink grows with pitch (looking
		// down is positive): 0 gives 0.028 and 40 gives 0.048, while -36 or less is clamped to
		// 0.010.
		double y = Math.min(motion.y, 0.02);
		double sink = Mth.clamp(0.028 + pitch * 0.0005, 0.010, 0.120);
		y -= sink;
		// Fall speed is capped at 0.72 per tick.
		y = Math.max(y, -0.72);

		// About 0.8% horizontal drag per tick.
		double x = motion.x * 0.992;
		double z = motion.z * 0.992;
		// Skipped when looking almost straight up or down, which also avoids dividing by a
		// near-zero length.
		if (lookHoriz > 0.001) {
			if (y < 0) {
				// Turns part of the fall into forward speed. At y = -0.1, 0.015 is added. From y
				// of about -0.233 downward, the 0.035 cap applies.
				double convert = Math.min(-y * 0.15, 0.035);
				x += (look.x / lookHoriz) * convert;
				z += (look.z / lookHoriz) * convert;
			}

			// Extra forward push only when looking down. Pitch 45 gives 0.0275, and pitch 0 or
			// above-horizon gives none.
			double dive = Mth.clamp(pitch / 90.0F, 0.0F, 1.0F) * 0.055;
			x += (look.x / lookHoriz) * dive;
			z += (look.z / lookHoriz) * dive;

			// Steers 10% of the way from the current horizontal velocity toward the look direction
			// at the same speed, so turning bends the path rather than adding speed.
			double speedHoriz = Math.sqrt(x * x + z * z);
			x += ((look.x / lookHoriz) * speedHoriz - x) * 0.10;
			z += ((look.z / lookHoriz) * speedHoriz - z) * 0.10;
		}

		horse.setDeltaMovement(x, y, z);
		horse.hasImpulse = true;
	}

	private static void spawnHoofExhaust(AbstractHorse horse, boolean thrusting) {
		if (!(horse.level() instanceof ServerLevel serverLevel)) {
			return;
		}
		// Particles only on even ticks, which halves the rate.
		if (horse.tickCount % 2 != 0) {
			return;
		}

		float yawRad = horse.getYRot() * Mth.DEG_TO_RAD;
		double cos = Mth.cos(yawRad);
		double sin = Mth.sin(yawRad);

		// Four hoof offsets as sideways and forward amounts in horse-local space. Below, they are
		// rotated by the horse's yaw into world X and Z.
		double[][] hooves = new double[][]{
			{0.28, 0.72}, {-0.28, 0.72},
			{0.28, -0.55}, {-0.28, -0.55}
		};

		for (double[] hoof : hooves) {
			double worldX = horse.getX() + hoof[0] * cos - hoof[1] * sin;
			double worldZ = horse.getZ() + hoof[0] * sin + hoof[1] * cos;
			// A fixed 0.12 above the horse's feet, with no yaw dependence.
			double worldY = horse.getY() + 0.12;

			serverLevel.sendParticles(
				thrusting ? ParticleTypes.FLAME : ParticleTypes.SMOKE,
				worldX, worldY, worldZ,
				1,
				0.06, 0.02, 0.06,
				thrusting ? 0.02 : 0.008
			);

			if (thrusting) {
				serverLevel.sendParticles(
					ParticleTypes.CAMPFIRE_COSY_SMOKE,
					worldX, worldY, worldZ,
					1,
					0.04, 0.02, 0.04,
					0.01
				);
				serverLevel.sendParticles(
					ParticleTypes.SMOKE,
					worldX, worldY, worldZ,
					1,
					0.05, 0.04, 0.05,
					0.01
				);
			}
		}
	}

	private static void playThrustSound(AbstractHorse horse) {
		// One sound every 8 ticks, with pitch varied between 0.94 and 1.02.
		if (horse.level().isClientSide() || horse.tickCount % 8 != 0) {
			return;
		}
		horse.level().playSound(
			null,
			horse.getX(),
			horse.getY(),
			horse.getZ(),
			ModSounds.JET_SADDLE_LOOP.get(),
			horse.getSoundSource(),
			0.72F,
			0.94F + horse.getRandom().nextFloat() * 0.08F
		);
	}
}
