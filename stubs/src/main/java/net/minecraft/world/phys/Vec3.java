// Stand-in for Minecraft's Vec3
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	/**
	 * No equals or hashCode here, so equal coordinates don't make equal vectors, unlike Minecraft,
	 * which compares by value.
	 */
	public final double x, y, z;

	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public static Vec3 atCenterOf(BlockPos p) { return new Vec3(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5); }
	public static Vec3 directionFromRotation(float pitch, float yaw) {
		float cy = Mth.cos(-yaw * Mth.DEG_TO_RAD - Mth.PI), sy = Mth.sin(-yaw * Mth.DEG_TO_RAD - Mth.PI), cp = -Mth.cos(-pitch * Mth.DEG_TO_RAD);
		return new Vec3(sy * cp, Mth.sin(-pitch * Mth.DEG_TO_RAD), cy * cp);
	}
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
	public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
	public Vec3 scale(double f) { return multiply(f, f, f); }
	public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double length() { return Math.sqrt(lengthSqr()); }
	public double horizontalDistance() { return Math.sqrt(x * x + z * z); }
	public Vec3 normalize() { double l = length(); return l < 1.0E-4 ? ZERO : scale(1 / l); }
	public double distanceToSqr(Vec3 v) { return subtract(v).lengthSqr(); }
	public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
