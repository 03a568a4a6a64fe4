/*
 * Builds and draws the bola model as a single part: two 3×3×3 cubes at x -5 to -2 and 2 to 5,
 * joined by a 4×1×1 bar from -2 to 2. createBodyLayer supplies the layer that is baked into the
 * ModelPart passed to the constructor, and renderToBuffer draws that part.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class HorseBolaModel extends Model {
	private final ModelPart body;

	public HorseBolaModel(ModelPart root) {
		// Cutout without face culling, so transparent texels are cut away and back faces still
		// draw.
		super(RenderType::entityCutoutNoCull);
		body = root.getChild("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// Two weights on a cord.
		root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-5.0F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F)
				.texOffs(0, 6).addBox(2.0F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F)
				.texOffs(0, 12).addBox(-2.0F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F), PartPose.ZERO);
		// Each 3-unit cube uses a 12×6 UV area, so offsets 0, 6 and 12 stack all three boxes down
		// this 16×16 sheet without overlap.
		return LayerDefinition.create(mesh, 16, 16);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		body.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
