// Stand-in for Minecraft's CubeListBuilder
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
	final List<float[]> cubes = new ArrayList<>();
	private int u, v;
	public static CubeListBuilder create() { return new CubeListBuilder(); }
	public CubeListBuilder texOffs(int u, int v) { this.u = u; this.v = v; return this; }

	/**
	 * Keeps no mirror or deformation, unlike the real builder.
	 */
	public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) {
		cubes.add(new float[]{u, v, x, y, z, w, h, d});
		return this;
	}
}
