// Stand-in for Minecraft's LivingEntityRenderer
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
	public M getModel() { return model; }

	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		float age = entity.tickCount + partialTick, headYaw = entity.yHeadRot - entity.yBodyRot, pitch = entity.getXRot();
		// Limb swing comes from horizontal speed times four, capped at 1, not the real walk
		// animation; 0.1 per tick gives 0.4.
		float speed = Math.min(1.0F, (float) entity.getDeltaMovement().horizontalDistance() * 4.0F), swing = age * speed;
		poseStack.pushPose();
		poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - entity.yBodyRot));
		poseStack.scale(-1.0F, -1.0F, 1.0F);
		poseStack.translate(0.0F, -1.501F, 0.0F);
		model.setupAnim(entity, swing, speed, age, headYaw, pitch);
		if (!entity.isInvisible())
			model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
		for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, packedLight, entity, swing, speed, partialTick, age, headYaw, pitch);
		poseStack.popPose();
	}
}
