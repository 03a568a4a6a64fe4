/*
 * Builds and draws a missile-shaped model. The main box runs along Z from -7 to 5. A narrower nose
 * box runs from -11 to -7, so the nose points toward negative Z, and a small tail box runs from 5
 * to 8. createBodyLayer defines this geometry on a 32x32 texture, and the constructor looks up the
 * "body" part from the baked root. renderToBuffer draws only that part, and the four fins come
 * with it because they are its children.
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

public class HorseRocketModel extends Model {
	private final ModelPart body;

	public HorseRocketModel(ModelPart root) {
		super(RenderType::entityCutoutNoCull);
		// The name must match the child added in createBodyLayer, or the lookup fails.
		body = root.getChild("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// Straight missile: long cylinder + nose cone + tail + four small back fins.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
				.texOffs(0, 0).addBox(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 12.0F)
				.texOffs(0, 16).addBox(-1.2F, -1.2F, -11.0F, 2.4F, 2.4F, 4.0F)
				.texOffs(20, 16).addBox(-1.0F, -1.0F, 5.0F, 2.0F, 2.0F, 3.0F), PartPose.ZERO);
		// The fins are children of body rather than root, so they are drawn and moved together
		// with it. Top and bottom fins sit 2 to 5 units off the centre line, and side fins sit 2
		// to 5 units off the centre sideways.
		body.addOrReplaceChild("fin_top", CubeListBuilder.create().texOffs(0, 24).addBox(-0.5F, -5.0F, 2.0F, 1.0F, 3.0F, 4.0F), PartPose.ZERO);
		body.addOrReplaceChild("fin_bottom", CubeListBuilder.create().texOffs(0, 24).addBox(-0.5F, 2.0F, 2.0F, 1.0F, 3.0F, 4.0F), PartPose.ZERO);
		body.addOrReplaceChild("fin_left", CubeListBuilder.create().texOffs(10, 24).addBox(-5.0F, -0.5F, 2.0F, 3.0F, 1.0F, 4.0F), PartPose.ZERO);
		body.addOrReplaceChild("fin_right", CubeListBuilder.create().texOffs(10, 24).addBox(2.0F, -0.5F, 2.0F, 3.0F, 1.0F, 4.0F), PartPose.ZERO);
		// The texture offsets used above all fall inside this 32x32 size, and the texture file
		// must have the same layout.
		return LayerDefinition.create(mesh, 32, 32);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		body.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
