/*
 * Draws each rocket entity with its baked model and no shadow, raised 0.2 blocks and turned to its
 * interpolated heading. render brackets the transform with pushPose and popPose, and only then
 * hands over to the base renderer.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalnetia.warbridle.entity.HorseRocketEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HorseRocketRenderer extends EntityRenderer<HorseRocketEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("warbridle", "textures/entity/horse_rocket.png");
    private final HorseRocketModel model;

    public HorseRocketRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.0F;
        this.model = new HorseRocketModel(context.bakeLayer(ModModelLayers.HORSE_ROCKET));
    }

    @Override
    public void render(HorseRocketEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Raises the model 0.2 blocks above the entity's position before any rotation.
        poseStack.translate(0.0F, 0.2F, 0.0F);
        // Yaw blends the previous and current values by partialTicks, so a turn from 0 to 40 at
        // partialTicks 0.75 draws at 30, then 210 after the added 180 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entity.yRotO, entity.getYRot()) + 180.0F));
        // Pitch is interpolated the same way and applied after yaw, so the nose tilts within the
        // yawed frame.
        poseStack.mulPose(Axis.XP.rotationDegrees(Mth.lerp(partialTicks, entity.xRotO, entity.getXRot())));
        // NO_OVERLAY skips the red hurt tint, and -1 is opaque white, so the texture keeps its own
        // colours.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY, -1);
        poseStack.popPose();
        // Runs after popPose, so the base renderer draws with the entity's plain pose.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(HorseRocketEntity entity) {
        return TEXTURE;
    }
}
