// Stand-in for Mojang's PoseStack (1.21.1).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

public class PoseStack {
	private final ArrayDeque<Pose> stack = new ArrayDeque<>();
	public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }
	public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }

	public void scale(float x, float y, float z) {
		last().pose.scale(x, y, z);
		// Unlike Mojang's, divides normals even under uniform scale, where Mojang only flips
		// signs.
		if (x != 0 && y != 0 && z != 0) last().normal.scale(1 / x, 1 / y, 1 / z);
	}

	public void mulPose(Quaternionf q) { last().pose.rotate(q); last().normal.rotate(q); }
	public void pushPose() { stack.push(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }
	public void popPose() { stack.pop(); }
	public Pose last() { return stack.peek(); }
	public record Pose(Matrix4f pose, Matrix3f normal) {}
}
