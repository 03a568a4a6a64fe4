/*
 * Holds tag keys for the item groups Warbridle checks: ammunition for each weapon, jet saddle
 * fuel, and the weapon and utility horse armor families. The keys only name tags under the
 * warbridle namespace; what each tag contains is defined by data files.
 */
package com.jalnetia.warbridle.registration;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Item tags owned by Warbridle.
 */
public final class ModItemTags {
    public static final TagKey<Item> ARCHER_AMMO = bind("archer_ammo");
    public static final TagKey<Item> MINIGUN_AMMO = bind("minigun_ammo");
    public static final TagKey<Item> FLAMETHROWER_AMMO = bind("flamethrower_ammo");
    public static final TagKey<Item> ROCKET_AMMO = bind("rocket_ammo");
    public static final TagKey<Item> BOLA_AMMO = bind("bola_ammo");
    public static final TagKey<Item> COBWEB_AMMO = bind("cobweb_ammo");
    public static final TagKey<Item> JET_SADDLE_FUEL = bind("jet_saddle_fuel");
    public static final TagKey<Item> HORSE_WEAPON_ARMOR = bind("horse_weapon_armor");
    public static final TagKey<Item> HORSE_UTILITY_ARMOR = bind("horse_utility_armor");

    /**
     * Builds the key warbridle:path in the item registry. Creating a key does not check that the
     * tag exists, and a tag with no definition matches no items.
     */
    private static TagKey<Item> bind(String path) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("warbridle", path));
    }

    private ModItemTags() {
    }
}
