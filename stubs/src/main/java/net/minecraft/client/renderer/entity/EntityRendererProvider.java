// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.entity.EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.Objects;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    record Context(Map<ModelLayerLocation, LayerDefinition> layers) {
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return Objects.requireNonNull(layers.get(layer), layer::toString).bakeRoot();
        }
    }
}
