// Stand-in for Minecraft's BaseFireBlock
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BaseFireBlock extends Block {
	private final float fireDamage;

	public BaseFireBlock(Properties properties, float fireDamage) { super(properties); this.fireDamage = fireDamage; }

	/**
	 * Always plain fire here, while Minecraft gives soul fire over soul-fire base blocks.
	 */
	public static BlockState getState(Level level, BlockPos pos) { return Blocks.FIRE.defaultBlockState(); }
	public static boolean canBePlacedAt(Level level, BlockPos pos, Direction direction) { return level.isEmptyBlock(pos) && level.getBlockState(pos.below()).blocksMotion(); }

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
		if (entity.fireImmune()) return;
		entity.igniteForSeconds(8.0F);
		entity.hurt(level.damageSources().inFire(), fireDamage);
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) { level.scheduleTick(pos, this, 30 + level.random.nextInt(10)); }

	// Nothing here keeps a fire going: every check it goes out one time in three, or at once without ground.
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (random.nextInt(3) == 0 || !level.getBlockState(pos.below()).blocksMotion()) level.removeBlock(pos, false);
		else onPlace(state, level, pos, state, false);
	}
}
