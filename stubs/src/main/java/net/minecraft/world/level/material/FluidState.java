// Stand-in for Minecraft's FluidState
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

// Fluids here are a source or flowing, and neither spreads.
public final class FluidState {
	private final Fluid type;
	private final boolean source;

	FluidState(Fluid type, boolean source) { this.type = type; this.source = source; }

	public Fluid getType() { return type; }
	public boolean isEmpty() { return type == Fluids.EMPTY; }
	public boolean isSource() { return source; }
	public boolean is(TagKey<Fluid> tag) { return tag.equals(type.tag); }
}
