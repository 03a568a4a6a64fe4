// Stand-in for Minecraft's ClipContext
package net.minecraft.world.level;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from, to;
	private final Block block;
	private final Fluid fluid;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.block = block; this.fluid = fluid; }

	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }

	boolean hits(BlockState state) {
		FluidState f = state.getFluidState();
		// SOURCE_ONLY matches flowing fluid too here, unlike Minecraft, which picks only source
		// blocks.
		return (fluid == Fluid.WATER ? f.is(FluidTags.WATER) : fluid != Fluid.NONE && !f.isEmpty())
			|| (block == Block.COLLIDER ? state.blocksMotion() : !state.isAir() && f.isEmpty());
	}

	public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
	public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
