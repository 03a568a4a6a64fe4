// Stand-in for Minecraft's Blocks
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().noCollission().air().replaceable()));
	public static final Block STONE = register("stone", new Block(Properties.of()));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of()));
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().replaceable()));
	public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().noCollission().replaceable().lightLevel(s -> 15)));
	public static final Block FIRE = register("fire", new BaseFireBlock(Properties.of().noCollission().replaceable().lightLevel(s -> 15), 1.0F));
	public static final Block WHITE_BED = register("white_bed", new BedBlock(Properties.of()));
	public static final Block OAK_LOG = register("oak_log", new Block(Properties.of()));
	public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of()));
	public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Properties.of()));
	// A cobweb slows what is inside it (WebBlock).
	public static final Block COBWEB = register("cobweb", new Block(Properties.of().noCollission()) {
		protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) { entity.makeStuckInBlock(state, new Vec3(0.25, 0.05, 0.25)); }
	});
	// Frosted ice melts back to water on the tick scheduled by whoever froze it (FrostedIceBlock).
	public static final Block FROSTED_ICE = register("frosted_ice", new Block(Properties.of().friction(0.98F)) {
		// Melts to water on any tick here, while Minecraft first ages the ice and checks light and
		// neighbours.
		protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { level.setBlockAndUpdate(pos, WATER.defaultBlockState()); }
	});

	private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}
