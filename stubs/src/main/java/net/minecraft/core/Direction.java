// Stand-in for Minecraft's Direction
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int x, y, z;
	Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public int getStepX() { return x; }
	public int getStepY() { return y; }
	public int getStepZ() { return z; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public static Direction fromYRot(double yRot) { return new Direction[] {SOUTH, WEST, NORTH, EAST}[Mth.floor(yRot / 90.0 + 0.5) & 3]; }
	public static Direction getNearest(double dx, double dy, double dz) {
		Direction best = NORTH;
		// A zero vector yields DOWN here; Minecraft's getNearest returns NORTH for it.
		double max = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) if (dx * d.x + dy * d.y + dz * d.z > max) { max = dx * d.x + dy * d.y + dz * d.z; best = d; }
		return best;
	}
}
