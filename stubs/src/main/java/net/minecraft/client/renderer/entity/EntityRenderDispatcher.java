// Stand-in for Minecraft's EntityRenderDispatcher
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.Horse;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

	/**
	 * Only the horse layer and renderer are built in here, where Minecraft registers every vanilla
	 * entity.
	 */
	public static void setup(IEventBus modBus) {
		Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>(Map.of(HorseRenderer.LAYER, LayerDefinition.create(HorseModel.createBodyMesh(), 64, 64)));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>(Map.of(EntityType.HORSE, (EntityRendererProvider<Horse>) HorseRenderer::new));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		Map<EntityType<?>, EntityRenderer<?>> renderers = Minecraft.getInstance().getEntityRenderDispatcher().renderers;
		providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
		modBus.post(new EntityRenderersEvent.AddLayers(renderers, context));
	}

	@SuppressWarnings("unchecked")
	public boolean render(Entity entity, PoseStack poseStack, MultiBufferSource buffer) {
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
		if (renderer == null) return false;
		poseStack.pushPose();
		poseStack.translate(entity.getX(), entity.getY(), entity.getZ());
		// Partial tick is fixed at 1 and sky light at full 15, where Minecraft takes both from its
		// caller.
		renderer.render(entity, entity.getYRot(), 1.0F, poseStack, buffer, renderer.getBlockLightLevel(entity, entity.blockPosition()) << 4 | 15 << 20);
		poseStack.popPose();
		return true;
	}
}
