// Stand-in for Minecraft's LiquidBlock
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
	// 0 is a source; above 0 the fluid is flowing.
	public static final Property<Integer> LEVEL = new Property<>("level", Integer.class) {};
	private final Fluid fluid;

	public LiquidBlock(Fluid fluid, Properties properties) { super(properties); this.fluid = fluid; registerDefaultState(defaultBlockState().setValue(LEVEL, 0)); }
	/**
	 * All levels above 0 share one flowing state, unlike Minecraft's per-level amounts.
	 */
	protected FluidState getFluidState(BlockState state) { return state.getValue(LEVEL) == 0 ? fluid.defaultFluidState() : fluid.flowing; }
}
