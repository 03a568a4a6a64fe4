// Stand-in for Mojang's VertexConsumer (1.21.1).
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
	/**
	 * Colour is discarded in this stub, unlike Minecraft, whose vertex consumers record it.
	 */
	default VertexConsumer setColor(int r, int g, int b, int a) { return this; }
	default VertexConsumer setColor(int argb) { return setColor(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24); }
	default VertexConsumer setUv(float u, float v) { return this; }
	default VertexConsumer setOverlay(int overlay) { return this; }
	default VertexConsumer setLight(int light) { return this; }
	default VertexConsumer setNormal(float x, float y, float z) { return this; }

	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		Vector4f v = pose.pose().transform(new Vector4f(x, y, z, 1));
		return addVertex(v.x, v.y, v.z);
	}

	default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
		Vector3f n = pose.normal().transform(new Vector3f(x, y, z)).normalize();
		return setNormal(n.x, n.y, n.z);
	}
}
