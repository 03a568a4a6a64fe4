// Stand-in for Minecraft's EntityRendererProvider
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	record Context(Map<ModelLayerLocation, LayerDefinition> layers) {
		public ModelPart bakeLayer(ModelLayerLocation layer) {
			// A missing layer throws NullPointerException here; Minecraft throws
			// IllegalArgumentException.
			return Objects.requireNonNull(layers.get(layer), layer::toString).bakeRoot();
		}
	}
}
