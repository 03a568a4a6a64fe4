/*
 * Called from the armor ticker on the server. Each tick it picks a spot at the horse's feet or one
 * block up. It moves the light block when that spot changes and re-places it if something else
 * replaced it. clear drops the tracked spot and removes the block.
 */
package com.jalnetia.warbridle.horse.utility;

import com.jalnetia.warbridle.registration.ModBlocks;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places/removes the horse lamp light block at the horse's position.
 * <p>
 * Each horse's last placed position is tracked in {@link #LAMP_POS}
 * so it can be removed when the horse moves away.
 */
public final class HorseLampHandler {
	/** horse UUID → packed BlockPos long for the currently placed light block. */
	private static final Map<UUID, Long> LAMP_POS = new ConcurrentHashMap<>();

	private HorseLampHandler() {}

	public static void tick(AbstractHorse horse) {
		Level level = horse.level();
		if (level.isClientSide) return;

		BlockPos target = findLightPos(horse);
		// Long.MIN_VALUE stands for "nothing placed".
		long lastPacked = LAMP_POS.getOrDefault(horse.getUUID(), Long.MIN_VALUE);
		BlockPos last = lastPacked == Long.MIN_VALUE ? null : BlockPos.of(lastPacked);

		// With nothing tracked, last is null, so the first tick always tries to place.
		if (!target.equals(last)) {
			if (last != null) removeIfOurs(level, last);
			tryPlace(level, target, horse);
		} else if (last != null && !level.getBlockState(last).is(ModBlocks.HORSE_LAMP_LIGHT.get())) {
			tryPlace(level, target, horse);
		}
	}

	public static void clear(AbstractHorse horse) {
		clear(horse, horse.level());
	}

	public static void clear(AbstractHorse horse, Level level) {
		if (level == null || level.isClientSide) return;
		Long packed = LAMP_POS.remove(horse.getUUID());
		// Only removes a block that is still the lamp light, so anything placed there since is
		// kept.
		if (packed != null && packed != Long.MIN_VALUE) removeIfOurs(level, BlockPos.of(packed));
	}

	private static BlockPos findLightPos(AbstractHorse horse) {
		BlockPos feet = horse.blockPosition();
		if (canPlaceAt(horse.level(), feet)) return feet;
		BlockPos above = feet.above();
		if (canPlaceAt(horse.level(), above)) return above;
		// If neither spot is free it returns feet anyway. tryPlace then fails and drops the
		// tracking.
		return feet;
	}

	private static void tryPlace(Level level, BlockPos pos, AbstractHorse horse) {
		if (!canPlaceAt(level, pos)) {
			// Clearing the entry means a failed spot is not later removed as if it were a lamp.
			LAMP_POS.remove(horse.getUUID());
			return;
		}
		level.setBlock(pos, ModBlocks.HORSE_LAMP_LIGHT.get().defaultBlockState(), Block.UPDATE_ALL);
		LAMP_POS.put(horse.getUUID(), pos.asLong());
	}

	private static boolean canPlaceAt(Level level, BlockPos pos) {
		if (!level.isLoaded(pos) || !level.getWorldBorder().isWithinBounds(pos)) return false;
		BlockState state = level.getBlockState(pos);
		// The horse's own light counts as free, so the current spot stays valid next tick.
		return state.isAir() || state.is(ModBlocks.HORSE_LAMP_LIGHT.get());
	}

	private static void removeIfOurs(Level level, BlockPos pos) {
		if (!level.isLoaded(pos)) return;
		if (level.getBlockState(pos).is(ModBlocks.HORSE_LAMP_LIGHT.get())) {
			level.removeBlock(pos, false);
		}
	}
}
