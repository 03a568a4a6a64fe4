// Stand-in for Minecraft's Fluid
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class Fluid {
	/**
	 * One tag per fluid here; Minecraft's fluids can carry many.
	 */
	final TagKey<Fluid> tag;
	private final FluidState source = new FluidState(this, true);
	public final FluidState flowing = new FluidState(this, false);

	public Fluid(TagKey<Fluid> tag) { this.tag = tag; }

	public FluidState defaultFluidState() { return source; }
}
