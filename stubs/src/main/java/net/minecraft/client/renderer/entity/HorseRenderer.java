// Stand-in for Minecraft's HorseRenderer
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Horse;

public final class HorseRenderer extends LivingEntityRenderer<Horse, HorseModel<Horse>> {
	static final ModelLayerLocation LAYER = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("horse"), "main");
	private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/entity/horse/horse_brown.png");
	public HorseRenderer(EntityRendererProvider.Context context) { super(context, new HorseModel<>(context.bakeLayer(LAYER)), 0.75F); }
	/**
	 * Always the brown texture, unlike Minecraft, which picks it by the horse's variant.
	 */
	public ResourceLocation getTextureLocation(Horse horse) { return TEXTURE; }
}
