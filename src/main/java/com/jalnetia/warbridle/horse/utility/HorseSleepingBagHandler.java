/*
 * Places a temporary white bed next to a horse, puts the server player to sleep in it, and removes
 * the bed again afterwards. trySleep picks a free foot cell: the horse's own block, or the block
 * above it. It then picks a head cell in the player's facing direction, or the opposite one,
 * places both bed halves and calls startSleepInBed. On success the two positions are stored in
 * BEDS under the player's UUID. onWake takes that entry out and clears any half that is still a
 * white bed, so isUsingSleepingBag is true only between a successful trySleep and the matching
 * onWake.
 */
package com.jalnetia.warbridle.horse.utility;

import com.mojang.datafixers.util.Either;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

public final class HorseSleepingBagHandler {
    /**
     * Each value holds the foot position at index 0 and the head position at index 1, both packed
     * with BlockPos.asLong. An entry is written only after sleeping has actually started.
     */
    private static final Map<UUID, long[]> BEDS = new ConcurrentHashMap<>();
    /**
     * Used for every bed placement and every removal in this class, so both halves are set and
     * cleared with the same update flags.
     */
    private static final int SILENT_BLOCK_FLAGS = 50;

    private HorseSleepingBagHandler() {}

    public static boolean isUsingSleepingBag(Player player) {
        return BEDS.containsKey(player.getUUID());
    }

    public static void trySleep(ServerPlayer player, AbstractHorse horse) {
        if (player.isPassenger()) {
            player.stopRiding();
        }

        Level level = horse.level();
        Direction facing = player.getDirection();
        // Only two cells are tried. If neither is air the result is null, and the attempt ends
        // with the no-space message before anything is placed.
        BlockPos foot = findAir(level, horse.blockPosition());

        if (foot == null) {
            player.displayClientMessage(Component.translatable("item.warbridle.sleeping_bag_horse_armor.no_space"), true);
            return;
        }

        // If the cell ahead is not air, the opposite side is tried once, and facing is flipped
        // with it so the FACING of both bed states matches where the head really is. For example,
        // a player facing north with stone to the north gets a head to the south, with FACING
        // south.
        BlockPos head = foot.relative(facing);
        if (!canPlaceBed(level, head)) {
            facing = facing.getOpposite();
            head = foot.relative(facing);
        }

        if (!canPlaceBed(level, head)) {
            player.displayClientMessage(Component.translatable("item.warbridle.sleeping_bag_horse_armor.no_space"), true);
            return;
        }

        // head may be reassigned above, so a final copy is needed for use inside the success
        // lambda below.
        BlockPos headPos = head;
        BlockState footState = Blocks.WHITE_BED.defaultBlockState()
            .setValue(BedBlock.FACING, facing)
            .setValue(BedBlock.PART, BedPart.FOOT);
        BlockState headState = footState.setValue(BedBlock.PART, BedPart.HEAD);

        level.setBlock(foot, footState, SILENT_BLOCK_FLAGS);
        level.setBlock(headPos, headState, SILENT_BLOCK_FLAGS);

        // The respawn data is captured before sleeping so it can be put back right after
        // startSleepInBed.
        ResourceKey<Level> spawnDim = player.getRespawnDimension();
        BlockPos spawnPos = player.getRespawnPosition();
        float spawnAngle = player.getRespawnAngle();
        boolean spawnForced = player.isRespawnForced();

        Either<Player.BedSleepingProblem, Unit> result = player.startSleepInBed(foot);
        // Sleeping in the temporary bed must not move the player's respawn point
        player.setRespawnPosition(spawnDim, spawnPos, spawnAngle, spawnForced, false);

        // On failure the bed is taken down at once so no blocks are left behind, and the problem's
        // message is shown only when it has one. On success both positions are recorded for
        // onWake.
        result
            .ifLeft(problem -> {
                removeBed(level, foot, headPos);
                Component message = problem.getMessage();
                if (message != null) {
                    player.displayClientMessage(message, true);
                }
            })
            .ifRight(ignored -> BEDS.put(player.getUUID(), new long[] {foot.asLong(), headPos.asLong()}));
    }

    /**
     * Setting the spawn point is cancelled for exactly as long as the player has a recorded
     * sleeping bag.
     */
    public static boolean shouldCancelSetSpawn(Player player) {
        return isUsingSleepingBag(player);
    }

    public static void onWake(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // remove both reads and clears the entry, so a second wake call finds nothing and returns
        // without touching blocks.
        long[] packed = BEDS.remove(serverPlayer.getUUID());
        if (packed == null || packed.length < 2) {
            return;
        }
        // The bed is cleared in the player's current level, not necessarily the level it was
        // placed in.
        removeBed(serverPlayer.level(), BlockPos.of(packed[0]), BlockPos.of(packed[1]));
    }

    private static BlockPos findAir(Level level, BlockPos start) {
        if (canPlaceBed(level, start)) {
            return start;
        }

        BlockPos above = start.above();
        if (canPlaceBed(level, above)) {
            return above;
        }

        return null;
    }

    private static boolean canPlaceBed(Level level, BlockPos pos) {
        return level.getBlockState(pos).isAir();
    }

    /**
     * Each half is cleared only if it is still a white bed, so a block that changed since
     * placement is left as it is.
     */
    private static void removeBed(Level level, BlockPos foot, BlockPos head) {
        if (level.getBlockState(foot).is(Blocks.WHITE_BED)) {
            level.setBlock(foot, Blocks.AIR.defaultBlockState(), SILENT_BLOCK_FLAGS);
        }
        if (level.getBlockState(head).is(Blocks.WHITE_BED)) {
            level.setBlock(head, Blocks.AIR.defaultBlockState(), SILENT_BLOCK_FLAGS);
        }
    }
}
