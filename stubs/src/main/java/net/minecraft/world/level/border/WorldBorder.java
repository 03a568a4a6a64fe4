// Stand-in for Minecraft's WorldBorder
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
	/**
	 * Fixed at the default border; Minecraft's can be resized and moved.
	 */
	public boolean isWithinBounds(BlockPos pos) { return Math.abs(pos.getX()) < 29999984 && Math.abs(pos.getZ()) < 29999984; }
}
