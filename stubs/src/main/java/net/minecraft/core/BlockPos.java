// Stand-in for Minecraft's BlockPos
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.*;

public class BlockPos {
	protected int x, y, z;

	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public static BlockPos of(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
	public long asLong() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL); }
	public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
	public static BlockPos containing(Vec3 v) { return containing(v.x, v.y, v.z); }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos above() { return offset(0, 1, 0); }
	public BlockPos below() { return offset(0, -1, 0); }
	public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
	public String toShortString() { return x + ", " + y + ", " + z; }
	/**
	 * Builds a list of separate new positions, while Minecraft iterates lazily and reuses one
	 * mutable position, so callers there must copy each with immutable().
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		List<BlockPos> out = new ArrayList<>();
		for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++)
			for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++)
				for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++) out.add(new BlockPos(i, j, k));
		return out;
	}
	public static Stream<BlockPos> betweenClosedStream(AABB box) {
		return ((List<BlockPos>) betweenClosed(containing(box.minX, box.minY, box.minZ), containing(box.maxX, box.maxY, box.maxZ))).stream();
	}
	public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
	public int hashCode() { return Long.hashCode(asLong()); }

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos set(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
	}
}
