/*
 * Lets a horse wearing frost walker utility armor freeze source water into frosted ice ahead of
 * and under it. Each server tick, tick checks that the horse is on or near water, then scans a
 * disk of blocks around a point shifted along its motion, and freezeIfWater turns each suitable
 * source block into ice. canWalkOnWater is a separate query that reports water as walkable for a
 * horse with this armor.
 */
package com.jalnetia.warbridle.horse.utility;

import com.jalnetia.warbridle.item.HorseUtilityArmorItem;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public final class HorseFrostWalkerHandler {
	private static final int RADIUS = 5;
	/**
	 * Measured in ticks of motion. At 0.4 blocks per tick east, the scan center moves 1 block
	 * east.
	 */
	private static final double LOOKAHEAD = 2.5D;

	private HorseFrostWalkerHandler() {}

	public static boolean hasArmor(AbstractHorse horse) {
		ItemStack armor = horse.getBodyArmorItem();
		return armor.getItem() instanceof HorseUtilityArmorItem item && item.getUtilityType() == HorseUtilityType.FROST_WALKER;
	}

	public static boolean canWalkOnWater(AbstractHorse horse, FluidState fluid) {
		return hasArmor(horse) && fluid.is(FluidTags.WATER);
	}

	public static void tick(AbstractHorse horse) {
		Level level = horse.level();
		if (level.isClientSide || !horse.isAlive() || horse.isInLava()) return;
		// Freezing needs the horse on the ground, in water, or with water one or two blocks below
		// it.
		if (!shouldFreeze(horse, level)) return;

		Vec3 center = horse.position().add(horse.getDeltaMovement().multiply(LOOKAHEAD, 0.0D, LOOKAHEAD));
		int originX = Mth.floor(center.x);
		int originZ = Mth.floor(center.z);
		int originY = Mth.floor(horse.getY());
		int minY = originY - 1;
		// On the surface only the layer below the feet freezes. In water, the feet layer freezes
		// too.
		int maxY = horse.isInWater() ? originY : originY - 1;
		BlockState ice = Blocks.FROSTED_ICE.defaultBlockState();
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		BlockPos.MutableBlockPos above = new BlockPos.MutableBlockPos();
		// A radius of 5.5 squared is 30.25, giving a round disk. For example, dx=5, dz=2 (29) is
		// inside, while dx=5, dz=3 (34) is skipped.
		double radiusSq = (RADIUS + 0.5D) * (RADIUS + 0.5D);

		for (int dx = -RADIUS; dx <= RADIUS; dx++) {
			for (int dz = -RADIUS; dz <= RADIUS; dz++) {
				if (dx * dx + dz * dz > radiusSq) continue;
				for (int y = minY; y <= maxY; y++) {
					cursor.set(originX + dx, y, originZ + dz);
					freezeIfWater(level, horse, ice, cursor, above);
				}
			}
		}
	}

	private static boolean shouldFreeze(AbstractHorse horse, Level level) {
		if (horse.onGround() || horse.isInWater()) return true;
		BlockPos below = horse.getBlockPosBelowThatAffectsMyMovement();
		// Looking two blocks down lets a horse falling or jumping toward water freeze it before
		// landing.
		return isWaterBlock(level.getBlockState(below)) || isWaterBlock(level.getBlockState(below.below()));
	}

	private static void freezeIfWater(
		Level level,
		AbstractHorse horse,
		BlockState ice,
		BlockPos.MutableBlockPos pos,
		BlockPos.MutableBlockPos above
	) {
		if (!level.isLoaded(pos) || !level.getWorldBorder().isWithinBounds(pos)) return;

		BlockState state = level.getBlockState(pos);
		// Only still source water freezes. Flowing water is left alone.
		if (!isWaterBlock(state) || !state.getFluidState().isSource()) return;

		above.set(pos.getX(), pos.getY() + 1, pos.getZ());
		BlockState aboveState = level.getBlockState(above);
		// Needs air or a replaceable block above, so water under solid blocks stays.
		if (!aboveState.isAir() && !aboveState.canBeReplaced()) return;

		if (!ice.canSurvive(level, pos)) return;

		// The horse's own cell and the one below are exempt from the obstruction check, since the
		// horse's body would always block ice there.
		boolean horseCell = pos.equals(horse.blockPosition()) || pos.equals(horse.blockPosition().below());
		if (!horseCell && !level.isUnobstructed(ice, pos, CollisionContext.empty())) return;

		level.setBlockAndUpdate(pos, ice);
		// Each ice block gets its own frosted ice tick, 60 to 120 ticks out.
		level.scheduleTick(pos, Blocks.FROSTED_ICE, Mth.nextInt(horse.getRandom(), 60, 120));
	}

	private static boolean isWaterBlock(BlockState state) {
		// The block itself must be a liquid block, so waterlogged blocks never freeze.
		return state.getBlock() instanceof LiquidBlock && state.getFluidState().is(FluidTags.WATER);
	}
}
