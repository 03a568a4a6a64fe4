// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class Fluid {
    final TagKey<Fluid> tag;
    private final FluidState source = new FluidState(this);

    public Fluid(TagKey<Fluid> tag) { this.tag = tag; }

    public FluidState defaultFluidState() { return source; }
}
