/*
 * Draws each bola entity with its baked model, raised slightly, turned to match its yaw and pitch,
 * and without a shadow. render pushes a pose, applies the lift and both rotations, draws with the
 * fixed texture, then pops the pose before handing over to the base renderer.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalnetia.warbridle.entity.HorseBolaEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HorseBolaRenderer extends EntityRenderer<HorseBolaEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("warbridle", "textures/entity/horse_bola.png");
    private final HorseBolaModel model;

    public HorseBolaRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.0F;
        this.model = new HorseBolaModel(context.bakeLayer(ModModelLayers.HORSE_BOLA));
    }

    @Override
    public void render(HorseBolaEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.translate(0.0F, 0.15F, 0.0F);
        // Yaw is interpolated between the last and current tick by partialTicks, so the model
        // turns smoothly between ticks; for example yRotO 10, yRot 30 and partialTicks 0.5 give
        // 20, plus the half turn gives 200 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entity.yRotO, entity.getYRot()) + 180.0F));
        poseStack.mulPose(Axis.XP.rotationDegrees(Mth.lerp(partialTicks, entity.xRotO, entity.getXRot())));
        // Colour -1 has every bit set, which is opaque white, so the texture is drawn untinted.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY, -1);
        poseStack.popPose();
        // Called after popPose, so the base renderer's own drawing, such as a name tag, uses the
        // untransformed pose.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(HorseBolaEntity entity) {
        return TEXTURE;
    }
}
