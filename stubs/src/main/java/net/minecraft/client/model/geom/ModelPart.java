// Stand-in for Minecraft's ModelPart
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
	public void loadPose(PartPose p) { x = p.x(); y = p.y(); z = p.z(); xRot = p.xRot(); yRot = p.yRot(); zRot = p.zRot(); }

	/**
	 * A missing child throws NullPointerException here; Minecraft throws NoSuchElementException
	 * naming the part.
	 */
	public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), name); }

	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
		if (!visible) return;
		poseStack.pushPose();
		poseStack.translate(x / 16F, y / 16F, z / 16F);
		poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		for (Cube cube : cubes) cube.compile(poseStack.last(), buffer, light, overlay, color);
		for (ModelPart child : children.values()) child.render(poseStack, buffer, light, overlay, color);
		poseStack.popPose();
	}

	public static final class Cube {
		private static final int[][] FACES = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 4, 6, 2}, {1, 3, 7, 5}, {0, 2, 3, 1}, {4, 5, 7, 6}};
		private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {1, 0, 0}, {0, 0, -1}, {0, 0, 1}};
		private final float[][] corners = new float[8][], uvs;

		public Cube(float[] q, float texW, float texH) {
			float u = q[0], v = q[1], x = q[2], y = q[3], z = q[4], w = q[5], h = q[6], d = q[7];
			for (int i = 0; i < 8; i++)
				corners[i] = new float[]{(i & 1) != 0 ? x + w : x, (i & 2) != 0 ? y + h : y, (i & 4) != 0 ? z + d : z};
			float a = u + d, b = a + w, c = b + d, e = v + d, f = e + h;
			uvs = new float[][]{{a, v, b, e}, {b, v, b + w, e}, {u, e, a, f}, {b, e, c, f}, {a, e, b, f}, {c, e, c + w, f}};
			for (float[] r : uvs) { r[0] /= texW; r[2] /= texW; r[1] /= texH; r[3] /= texH; }
		}

		void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
			for (int f = 0; f < 6; f++) {
				Vector3f n = pose.normal().transform(new Vector3f(NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]));
				for (int k = 0; k < 4; k++) {
					float[] c = corners[FACES[f][k]];
					Vector4f p = pose.pose().transform(new Vector4f(c[0] / 16F, c[1] / 16F, c[2] / 16F, 1));
					buffer.addVertex(p.x, p.y, p.z).setColor(color).setUv(uvs[f][k == 1 || k == 2 ? 0 : 2], uvs[f][k < 2 ? 1 : 3])
							.setOverlay(overlay).setLight(light).setNormal(n.x, n.y, n.z);
				}
			}
		}
	}
}
