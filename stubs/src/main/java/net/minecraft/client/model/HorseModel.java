// Stand-in for Minecraft's HorseModel
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> extends EntityModel<T> {
	private static final String[] PARTS = {"body", "head", "leg0", "leg1", "leg2", "leg3"};
	private final ModelPart[] parts = new ModelPart[6];
	public HorseModel(ModelPart root) { for (int i = 0; i < 6; i++) parts[i] = root.getChild(PARTS[i]); }

	/**
	 * Builds far fewer parts than Minecraft's horse mesh, which also has neck, mane, ears, tail
	 * and saddle parts.
	 */
	public static MeshDefinition createBodyMesh() {
		MeshDefinition mesh = new MeshDefinition();
		mesh.getRoot().addOrReplaceChild(PARTS[0], CubeListBuilder.create().texOffs(0, 20).addBox(-4.5F, -4.5F, -10, 9, 9, 20).texOffs(12, 0).addBox(-1, -4, 10, 2, 10, 3), PartPose.offset(0, 8, 0));
		mesh.getRoot().addOrReplaceChild(PARTS[1], CubeListBuilder.create().texOffs(24, 0).addBox(-2, -10, -3, 4, 12, 6).addBox(-2.5F, -14, -8, 5, 5, 10), PartPose.offset(0, 5, -9));
		for (int i = 2; i < 6; i++)
			mesh.getRoot().addOrReplaceChild(PARTS[i], CubeListBuilder.create().addBox(-1.5F, 0, -1.5F, 3, 12, 3), PartPose.offset(i % 2 == 0 ? 3 : -3, 12, i < 4 ? 8 : -8));
		return mesh;
	}

	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		parts[1].xRot = 0.5F + (float) Math.toRadians(headPitch);
		parts[1].yRot = (float) Math.toRadians(netHeadYaw);
		for (int i = 2; i < 6; i++) parts[i].xRot = (float) Math.cos(limbSwing * 0.6F + (i == 3 || i == 4 ? Math.PI : 0)) * 1.4F * limbSwingAmount;
	}

	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		for (ModelPart part : parts) part.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
