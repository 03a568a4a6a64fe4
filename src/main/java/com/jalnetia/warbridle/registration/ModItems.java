/*
 * Declares the mod's item entries and fills them by registering suppliers through a
 * RegistryHelper. register adds four plain items, then seven weapon armors and five utility
 * armors. Their registry names and extra string come from the lower-cased name of their enum
 * constant. Weapon armors each get their own armor material, while all utility armors share the
 * CAMP material.
 */
package com.jalnetia.warbridle.registration;

import com.jalnetia.warbridle.horse.utility.HorseUtilityType;
import com.jalnetia.warbridle.horse.weapon.HorseWeaponType;
import com.jalnetia.warbridle.item.HorseUtilityArmorItem;
import com.jalnetia.warbridle.item.HorseWeaponArmorItem;
import com.jalnetia.warbridle.item.JetSaddleItem;
import com.jalnetia.warbridle.platform.RegistryEntry;
import com.jalnetia.warbridle.platform.RegistryHelper;

import java.util.Locale;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;

public final class ModItems {
    /**
     * Each entry is bound to its item when register passes it to the helper.
     */
    public static final RegistryEntry<Item> EMBER_INGOT = new RegistryEntry<>();
    public static final RegistryEntry<ArrowItem> EMBER_ARROW = new RegistryEntry<>();
    public static final RegistryEntry<Item> EMBER_BULLET = new RegistryEntry<>();
    public static final RegistryEntry<JetSaddleItem> JET_SADDLE = new RegistryEntry<>();
    public static final RegistryEntry<HorseWeaponArmorItem> SPEAR_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseWeaponArmorItem> ARCHER_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseWeaponArmorItem> MINIGUN_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseWeaponArmorItem> FLAMETHROWER_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseWeaponArmorItem> ROCKET_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseWeaponArmorItem> BOLA_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseWeaponArmorItem> COBWEB_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseUtilityArmorItem> CHEST_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseUtilityArmorItem> CRAFTING_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseUtilityArmorItem> SLEEPING_BAG_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseUtilityArmorItem> LANTERN_HORSE_ARMOR = new RegistryEntry<>();
    public static final RegistryEntry<HorseUtilityArmorItem> FROST_WALKER_HORSE_ARMOR = new RegistryEntry<>();

    private ModItems() {
    }

    public static void register(RegistryHelper registries) {
        registries.item(EMBER_INGOT, "ember_ingot", () -> new Item(new Item.Properties()));
        registries.item(EMBER_ARROW, "ember_arrow", () -> new ArrowItem(new Item.Properties()));
        registries.item(EMBER_BULLET, "ember_bullet", () -> new Item(new Item.Properties()));
        // Items built in suppliers, so construction waits until the registry asks for them.
        registries.item(JET_SADDLE, "jet_saddle", () -> new JetSaddleItem(new Item.Properties()));
        // Each weapon call pairs an entry with its own armor material and weapon type; a changed
        // type name changes the registry name.
        weapon(registries, SPEAR_HORSE_ARMOR, ModArmorMaterials.SPEAR, HorseWeaponType.SPEAR);
        weapon(registries, ARCHER_HORSE_ARMOR, ModArmorMaterials.ARCHER, HorseWeaponType.ARCHER);
        weapon(registries, MINIGUN_HORSE_ARMOR, ModArmorMaterials.MINIGUN, HorseWeaponType.MINIGUN);
        weapon(registries, FLAMETHROWER_HORSE_ARMOR, ModArmorMaterials.FLAMETHROWER, HorseWeaponType.FLAMETHROWER);
        weapon(registries, ROCKET_HORSE_ARMOR, ModArmorMaterials.ROCKET, HorseWeaponType.ROCKET);
        weapon(registries, BOLA_HORSE_ARMOR, ModArmorMaterials.BOLA, HorseWeaponType.BOLA);
        weapon(registries, COBWEB_HORSE_ARMOR, ModArmorMaterials.COBWEB, HorseWeaponType.COBWEB);
        // Utility calls pass only the type, since the material is fixed inside utility.
        utility(registries, CHEST_HORSE_ARMOR, HorseUtilityType.CHEST);
        utility(registries, CRAFTING_HORSE_ARMOR, HorseUtilityType.CRAFTING);
        utility(registries, SLEEPING_BAG_HORSE_ARMOR, HorseUtilityType.SLEEPING_BAG);
        utility(registries, LANTERN_HORSE_ARMOR, HorseUtilityType.LANTERN);
        utility(registries, FROST_WALKER_HORSE_ARMOR, HorseUtilityType.FROST_WALKER);
    }

    /**
     * Builds both strings from the type: SPEAR becomes spear, registered as spear_horse_armor,
     * with horse_armor_spear passed to the item.
     */
    private static void weapon(RegistryHelper registries, RegistryEntry<HorseWeaponArmorItem> entry,
                               Holder<ArmorMaterial> material, HorseWeaponType type) {
        // Locale.ROOT keeps lower-casing independent of the system locale, so FLAMETHROWER never
        // gets a dotless i.
        String name = type.name().toLowerCase(Locale.ROOT);
        registries.item(entry, name + "_horse_armor",
                () -> new HorseWeaponArmorItem(material, type, "horse_armor_" + name, new Item.Properties()));
    }

    /**
     * Same naming as weapon: LANTERN becomes lantern_horse_armor, with horse_armor_lantern passed
     * to the item.
     */
    private static void utility(RegistryHelper registries, RegistryEntry<HorseUtilityArmorItem> entry, HorseUtilityType type) {
        String name = type.name().toLowerCase(Locale.ROOT);
        registries.item(entry, name + "_horse_armor",
                () -> new HorseUtilityArmorItem(ModArmorMaterials.CAMP, type, "horse_armor_" + name, new Item.Properties()));
    }
}
