/*
 * Generates the item model JSON for each listed item under the "warbridle" namespace during data
 * generation. NeoForge calls registerModels once per run, and each basicItem call produces a flat
 * generated model that uses the item's own texture.
 */
package com.jalnetia.warbridle.data;

import com.jalnetia.warbridle.registration.ModItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {

    /**
     * The namespace string sets where models are written and which mod's texture paths are checked
     * against existingFileHelper.
     */
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "warbridle", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Items missing from this list get no generated model, so each new item must be added
        // here. The get() calls need the items to be registered before data generation runs.
        basicItem(ModItems.EMBER_INGOT.get());
        basicItem(ModItems.EMBER_ARROW.get());
        basicItem(ModItems.EMBER_BULLET.get());
        basicItem(ModItems.JET_SADDLE.get());
        basicItem(ModItems.SPEAR_HORSE_ARMOR.get());
        basicItem(ModItems.ARCHER_HORSE_ARMOR.get());
        basicItem(ModItems.MINIGUN_HORSE_ARMOR.get());
        basicItem(ModItems.FLAMETHROWER_HORSE_ARMOR.get());
        basicItem(ModItems.ROCKET_HORSE_ARMOR.get());
        basicItem(ModItems.BOLA_HORSE_ARMOR.get());
        basicItem(ModItems.COBWEB_HORSE_ARMOR.get());
        basicItem(ModItems.CHEST_HORSE_ARMOR.get());
        basicItem(ModItems.CRAFTING_HORSE_ARMOR.get());
        basicItem(ModItems.SLEEPING_BAG_HORSE_ARMOR.get());
        basicItem(ModItems.LANTERN_HORSE_ARMOR.get());
        basicItem(ModItems.FROST_WALKER_HORSE_ARMOR.get());
    }
}
