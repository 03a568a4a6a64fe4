/*
 * Client-side setup that does not depend on the mod loader: it registers six model layer
 * definitions, four projectile entity renderers and three extra render layers on the horse
 * renderer. Each step goes through a small callback interface, so a loader-specific class supplies
 * the actual registration call. The horse layers bake three of the registered layer keys through
 * the renderer context, so registerLayerDefinitions has to have run before addHorseLayers.
 */
package com.jalnetia.warbridle.client;

import com.jalnetia.warbridle.Warbridle;
import com.jalnetia.warbridle.registration.ModEntities;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class WarbridleClient {
    private WarbridleClient() {
    }

    /**
     * Passes each definition as a method reference, so the geometry is not built here. The
     * registrar decides when to call createBodyLayer.
     */
    public static void registerLayerDefinitions(LayerRegistrar registrar) {
        registrar.register(ModModelLayers.HORSE_WEAPON, HorseWeaponModel::createBodyLayer);
        registrar.register(ModModelLayers.HORSE_ROCKET, HorseRocketModel::createBodyLayer);
        registrar.register(ModModelLayers.JET_SADDLE, JetSaddleModel::createBodyLayer);
        registrar.register(ModModelLayers.HORSE_BOLA, HorseBolaModel::createBodyLayer);
        registrar.register(ModModelLayers.HORSE_COBWEB, HorseCobwebModel::createBodyLayer);
        registrar.register(ModModelLayers.HORSE_UTILITY, HorseUtilityModel::createBodyLayer);
    }

    /**
     * Pairs each projectile entity type with a renderer constructor, used as its
     * EntityRendererProvider, so the registrar builds one renderer per type from the context it
     * later supplies.
     */
    public static void registerEntityRenderers(EntityRendererRegistrar registrar) {
        registrar.register(ModEntities.MINIGUN_BULLET.get(), MinigunBulletRenderer::new);
        registrar.register(ModEntities.HORSE_ROCKET.get(), HorseRocketRenderer::new);
        registrar.register(ModEntities.HORSE_BOLA.get(), HorseBolaRenderer::new);
        registrar.register(ModEntities.HORSE_COBWEB.get(), HorseCobwebRenderer::new);
    }

    /**
     * Bakes three layer keys into models and wraps each one in a layer tied to the same horse
     * renderer. The calls run in this order, so the weapon layer is added first and the utility
     * layer last.
     */
    public static void addHorseLayers(
            HorseRenderer horseRenderer,
            EntityRendererProvider.Context context,
            LayerAdder addLayer
    ) {
        HorseWeaponModel model = new HorseWeaponModel(context.bakeLayer(ModModelLayers.HORSE_WEAPON));
        addLayer.add(new HorseWeaponLayer(horseRenderer, model));

        JetSaddleModel jetModel = new JetSaddleModel(context.bakeLayer(ModModelLayers.JET_SADDLE));
        addLayer.add(new JetSaddleLayer(horseRenderer, jetModel));

        HorseUtilityModel utilityModel = new HorseUtilityModel(context.bakeLayer(ModModelLayers.HORSE_UTILITY));
        addLayer.add(new HorseUtilityLayer(horseRenderer, utilityModel));
    }

    public static void onClientSetup() {
        Warbridle.LOGGER.info("Warbridle client setup complete");
    }

    /**
     * Has the same shape as the loader's layer-definition registration method, so a method
     * reference to that method can be passed in.
     */
    @FunctionalInterface
    public interface LayerRegistrar {
        void register(ModelLayerLocation layer, Supplier<LayerDefinition> definition);
    }

    /**
     * The register method is generic, so this interface cannot be implemented by a lambda, only by
     * a method reference such as the loader event's registerEntityRenderer.
     */
    @FunctionalInterface
    public interface EntityRendererRegistrar {
        <T extends Entity> void register(
                EntityType<? extends T> type,
                EntityRendererProvider<T> provider
        );
    }

    @FunctionalInterface
    public interface LayerAdder {
        void add(RenderLayer layer);
    }
}
