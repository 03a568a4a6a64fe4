/*
 * Draws each cobweb projectile with its baked model and no shadow, lifted 0.275 blocks and rotated
 * to its interpolated yaw and pitch. The pose is pushed and popped around the model draw, so the
 * base renderer called afterwards sees the unchanged pose.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalnetia.warbridle.entity.HorseCobwebEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HorseCobwebRenderer extends EntityRenderer<HorseCobwebEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("warbridle", "textures/entity/horse_cobweb.png");
    private final HorseCobwebModel model;

    public HorseCobwebRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.0F;
        this.model = new HorseCobwebModel(context.bakeLayer(ModModelLayers.HORSE_COBWEB));
    }

    @Override
    public void render(HorseCobwebEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Lift applied before the rotations, so it stays vertical in world space whatever the
        // pitch is.
        poseStack.translate(0.0F, 0.275F, 0.0F);
        // The yaw is interpolated from yRotO to the current yaw by partialTicks, plus a half turn;
        // with 90 and 100 at partialTicks 0.2 the result is 92 + 180 = 272 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entity.yRotO, entity.getYRot()) + 180.0F));
        // Pitch turns about the X axis after yaw, so it tilts the model within the already yawed
        // frame.
        poseStack.mulPose(Axis.XP.rotationDegrees(Mth.lerp(partialTicks, entity.xRotO, entity.getXRot())));
        // The buffer comes from the model's own render type for this texture; a colour of -1 is
        // opaque white, so nothing is tinted.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY, -1);
        poseStack.popPose();
        // The base renderer runs with the pose restored by popPose, so nothing it draws inherits
        // the lift or the rotations.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(HorseCobwebEntity entity) {
        return TEXTURE;
    }
}
