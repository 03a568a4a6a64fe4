/*
 * Builds and draws two identical jet engines, placed as mirror images at x +8.2 and -8.2 pixels on
 * a 32 by 32 texture. The constructor finds them by the same names that createBodyLayer gives.
 * renderToBuffer draws both with no visibility switch, and JetSaddleLayer supplies their placement
 * and texture.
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

public class JetSaddleModel extends Model {
    private final ModelPart leftJet;
    private final ModelPart rightJet;

    public JetSaddleModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
        this.leftJet = root.getChild("left_jet");
        this.rightJet = root.getChild("right_jet");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Each jet has a 4 by 5 by 7 body from z -2 to 5, a 3-wide cap from 5 to 8 and a 2-wide
        // stub hanging from y 1.5 to 4.5.
        PartDefinition leftJet = root.addOrReplaceChild("left_jet", CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 7.0F)
                .texOffs(0, 12)
                .addBox(-1.5F, -1.5F, 5.0F, 3.0F, 3.0F, 3.0F)
                .texOffs(16, 12)
                .addBox(-1.0F, 1.5F, 4.5F, 2.0F, 3.0F, 2.0F),
                PartPose.offset(8.2F, 2.0F, 1.0F));
        // The nozzle sits under the rear at y 3.5 to 5.5 and z 4 to 7, below the stub, and draws
        // with its jet as a child.
        leftJet.addOrReplaceChild("nozzle", CubeListBuilder.create()
                .texOffs(22, 0)
                .addBox(-1.2F, 3.5F, 4.0F, 2.4F, 2.0F, 3.0F),
                PartPose.ZERO);

        // Uses the same cubes and texture offsets as the left jet, so both sample the same texture
        // areas; only the sign of the pivot's x differs.
        PartDefinition rightJet = root.addOrReplaceChild("right_jet", CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 7.0F)
                .texOffs(0, 12)
                .addBox(-1.5F, -1.5F, 5.0F, 3.0F, 3.0F, 3.0F)
                .texOffs(16, 12)
                .addBox(-1.0F, 1.5F, 4.5F, 2.0F, 3.0F, 2.0F),
                PartPose.offset(-8.2F, 2.0F, 1.0F));
        rightJet.addOrReplaceChild("nozzle", CubeListBuilder.create()
                .texOffs(22, 0)
                .addBox(-1.2F, 3.5F, 4.0F, 2.4F, 2.0F, 3.0F),
                PartPose.ZERO);

        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        leftJet.render(poseStack, buffer, packedLight, packedOverlay, color);
        rightJet.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
