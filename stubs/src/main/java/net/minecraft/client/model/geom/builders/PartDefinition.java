// Stand-in for Minecraft's PartDefinition
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
	private final List<float[]> cubes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<float[]> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		// Shares the builder's list, unlike Minecraft, which copies it.
		PartDefinition child = new PartDefinition(cubes.cubes, pose);
		children.put(name, child);
		return child;
	}

	public ModelPart bake(int texW, int texH) {
		List<ModelPart.Cube> baked = new ArrayList<>();
		for (float[] c : cubes) baked.add(new ModelPart.Cube(c, texW, texH));
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		children.forEach((name, child) -> parts.put(name, child.bake(texW, texH)));
		ModelPart part = new ModelPart(baked, parts);
		part.loadPose(pose);
		return part;
	}
}
