// Stand-in for Minecraft's FluidState
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

// Only still source fluids exist here.
public final class FluidState {
	private final Fluid type;

	FluidState(Fluid type) { this.type = type; }

	public Fluid getType() { return type; }
	public boolean isEmpty() { return type == Fluids.EMPTY; }
	public boolean is(TagKey<Fluid> tag) { return tag.equals(type.tag); }
}
