// Stand-in for Minecraft's Fluids
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class Fluids {
	public static final Fluid EMPTY = new Fluid(null);
	/**
	 * Flowing water shares this Fluid here, unlike Minecraft's separate FLOWING_WATER.
	 */
	public static final Fluid WATER = new Fluid(FluidTags.WATER);
	public static final Fluid LAVA = new Fluid(FluidTags.LAVA);
}
