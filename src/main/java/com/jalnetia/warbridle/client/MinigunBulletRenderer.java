/*
 * Draws a minigun bullet as two crossed flat quads, tinted by the entity's ember state, at full
 * block light and with no shadow. render turns the quads to the bullet's interpolated yaw and
 * pitch, scales them down and emits their vertices through quad and vertex.
 */
package com.jalnetia.warbridle.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.jalnetia.warbridle.entity.MinigunBulletEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class MinigunBulletRenderer extends EntityRenderer<MinigunBulletEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("warbridle", "textures/entity/minigun_bullet.png");
    private static final RenderType RENDER_TYPE = RenderType.entityCutoutNoCull(TEXTURE);

    public MinigunBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.0F;
    }

    /**
     * Returning 15 keeps bullets at full block light wherever they are.
     */
    @Override
    protected int getBlockLightLevel(MinigunBulletEntity entity, BlockPos pos) {
        return 15;
    }

    @Override
    public void render(MinigunBulletEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Yaw and pitch blend last tick's value with this tick's: yRotO 10 and yRot 20 at
        // partialTicks 0.5 give 15, then minus 90 gives -75 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entity.yRotO, entity.getYRot()) - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(partialTicks, entity.xRotO, entity.getXRot())));
        poseStack.scale(0.09F, 0.09F, 0.09F);

        VertexConsumer consumer = buffer.getBuffer(RENDER_TYPE);
        PoseStack.Pose pose = poseStack.last();
        int r = 255;
        // Ember bullets tint orange (255, 120, 32); others tint yellow (255, 214, 96).
        int g = entity.isEmber() ? 120 : 214;
        int b = entity.isEmber() ? 32 : 96;

        // Both quads span x -8 to 10 and 1.15 to each side, one in the XY plane and one in XZ, so
        // the bullet shows from any side; after the 0.09 scale that is about 1.6 by 0.2 blocks.
        quad(pose, consumer, packedLight, r, g, b, -8f, -1.15f, 0f, 10f, 1.15f, 0f);
        quad(pose, consumer, packedLight, r, g, b, -8f, 0f, -1.15f, 10f, 0f, 1.15f);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Corners go in order with UVs (0,1), (1,1), (1,0), (0,0), so each quad maps the whole texture
     * once.
     */
    private static void quad(PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int r, int g, int b,
                             float x0, float y0, float z0, float x1, float y1, float z1) {
        vertex(pose, consumer, packedLight, r, g, b, x0, y0, z0, 0f, 1f);
        vertex(pose, consumer, packedLight, r, g, b, x1, y0, z0, 1f, 1f);
        vertex(pose, consumer, packedLight, r, g, b, x1, y1, z1, 1f, 0f);
        vertex(pose, consumer, packedLight, r, g, b, x0, y1, z1, 0f, 0f);
    }

    private static void vertex(PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int r, int g, int b,
                               float x, float y, float z, float u, float v) {
        consumer.addVertex(pose, x, y, z).setColor(r, g, b, 255).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight).setNormal(pose, 0f, 1f, 0f);
    }

    @Override
    public ResourceLocation getTextureLocation(MinigunBulletEntity entity) {
        return TEXTURE;
    }
}
