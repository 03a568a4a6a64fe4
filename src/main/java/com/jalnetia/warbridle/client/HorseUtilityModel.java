/*
 * Holds five attachment parts, one for each of the utility types CHEST, CRAFTING, SLEEPING_BAG,
 * LANTERN and FROST_WALKER, on a 64x64 texture. setVisible turns on the part for one type and
 * hides the other four. renderToBuffer then asks all five parts to render, and hidden parts draw
 * nothing. Visibility lives on the model instance, so callers must call setVisible before each
 * draw. Otherwise the parts chosen for the previously drawn horse are used. Four parts are centred
 * on x = 0, while the lantern is offset 6.5 units to the side.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.jalnetia.warbridle.horse.utility.HorseUtilityType;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class HorseUtilityModel extends Model {
	private final ModelPart chest;
	private final ModelPart crafting;
	private final ModelPart sleepingBag;
	private final ModelPart lantern;
	private final ModelPart frost;

	/**
	 * Each name must match a child added in createBodyLayer, or the lookup fails.
	 */
	public HorseUtilityModel(ModelPart root) {
		super(RenderType::entityCutoutNoCull);
		this.chest = root.getChild("chest");
		this.crafting = root.getChild("crafting");
		this.sleepingBag = root.getChild("sleeping_bag");
		this.lantern = root.getChild("lantern");
		this.frost = root.getChild("frost");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// Every part is built from two boxes: a main block plus a smaller detail box on top or at
		// the end.
		root.addOrReplaceChild("chest", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -6.0F, 2.0F, 10.0F, 8.0F, 8.0F).texOffs(0, 16).addBox(-1.0F, -7.0F, 5.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(0.0F, 2.0F, 4.0F));
		root.addOrReplaceChild("crafting", CubeListBuilder.create().texOffs(0, 32).addBox(-6.0F, -1.0F, 1.0F, 12.0F, 2.0F, 10.0F).texOffs(0, 44).addBox(-5.0F, -4.0F, 3.0F, 10.0F, 3.0F, 6.0F), PartPose.offset(0.0F, 2.5F, 3.0F));
		root.addOrReplaceChild("sleeping_bag", CubeListBuilder.create().texOffs(36, 32).addBox(-4.5F, -3.0F, 1.0F, 9.0F, 4.0F, 12.0F).texOffs(36, 48).addBox(-3.5F, -4.0F, 10.0F, 7.0F, 2.0F, 4.0F), PartPose.offset(0.0F, 3.0F, 2.5F));
		// Only the lantern is moved sideways, 6.5 units along X, so it hangs at the horse's flank
		// rather than on its centre line.
		root.addOrReplaceChild("lantern", CubeListBuilder.create().texOffs(0, 54).addBox(-2.0F, -8.0F, 6.0F, 4.0F, 6.0F, 4.0F).texOffs(16, 54).addBox(-0.5F, -10.0F, 7.5F, 1.0F, 2.0F, 1.0F), PartPose.offset(6.5F, 1.5F, 0.0F));
		root.addOrReplaceChild("frost", CubeListBuilder.create().texOffs(32, 0).addBox(-2.5F, -8.0F, 3.0F, 5.0F, 5.0F, 5.0F).texOffs(48, 0).addBox(-1.0F, -11.0F, 4.5F, 2.0F, 3.0F, 2.0F), PartPose.offset(0.0F, 2.0F, 4.0F));
		return LayerDefinition.create(mesh, 64, 64);
	}

	/**
	 * Exactly one part is shown for each of the five types. Any other value, including null,
	 * leaves all five hidden, so nothing is drawn.
	 */
	public void setVisible(HorseUtilityType type) {
		chest.visible = type == HorseUtilityType.CHEST;
		crafting.visible = type == HorseUtilityType.CRAFTING;
		sleepingBag.visible = type == HorseUtilityType.SLEEPING_BAG;
		lantern.visible = type == HorseUtilityType.LANTERN;
		frost.visible = type == HorseUtilityType.FROST_WALKER;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// All five parts are called every time, and ModelPart skips any part whose visible flag is
		// false.
		chest.render(poseStack, buffer, packedLight, packedOverlay, color);
		crafting.render(poseStack, buffer, packedLight, packedOverlay, color);
		sleepingBag.render(poseStack, buffer, packedLight, packedOverlay, color);
		lantern.render(poseStack, buffer, packedLight, packedOverlay, color);
		frost.render(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
