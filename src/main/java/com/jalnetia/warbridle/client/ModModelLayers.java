/*
 * Holds the model layer keys for the mod's models; each is a path under the warbridle namespace
 * with the layer name main.
 */
package com.jalnetia.warbridle.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public final class ModModelLayers {
    /**
     * Baking a model from a key that has no registered LayerDefinition fails, so each key here
     * needs a definition registered under it.
     */
    public static final ModelLayerLocation HORSE_WEAPON = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("warbridle", "horse_weapon"), "main");
    public static final ModelLayerLocation HORSE_ROCKET = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("warbridle", "horse_rocket"), "main");
    public static final ModelLayerLocation JET_SADDLE = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("warbridle", "jet_saddle"), "main");
    public static final ModelLayerLocation HORSE_BOLA = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("warbridle", "horse_bola"), "main");
    public static final ModelLayerLocation HORSE_COBWEB = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("warbridle", "horse_cobweb"), "main");
    public static final ModelLayerLocation HORSE_UTILITY = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("warbridle", "horse_utility"), "main");

    private ModModelLayers() {}
}
