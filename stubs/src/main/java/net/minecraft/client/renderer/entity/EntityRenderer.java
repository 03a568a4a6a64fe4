// Stand-in for Minecraft's EntityRenderer
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected float shadowRadius;
	protected EntityRenderer(EntityRendererProvider.Context context) {}
	/**
	 * Gives 0 when not burning, unlike the real one, which reads the level's block light.
	 */
	protected int getBlockLightLevel(T entity, BlockPos pos) { return entity.isOnFire() ? 15 : 0; }
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {}
	public abstract ResourceLocation getTextureLocation(T entity);
}
