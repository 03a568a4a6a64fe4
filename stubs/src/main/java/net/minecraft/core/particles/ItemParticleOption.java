// Stand-in for Minecraft's ItemParticleOption
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleType<ItemParticleOption> getType, ItemStack itemStack) implements ParticleOptions {
	public String toString() { return getType + "(" + itemStack.getItem() + ")"; }
}
