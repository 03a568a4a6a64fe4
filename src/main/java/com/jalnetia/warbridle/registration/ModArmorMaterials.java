/*
 * Aliases each horse gear kind to a vanilla armor material holder; nothing new is registered here.
 */
package com.jalnetia.warbridle.registration;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;

/**
 * Vanilla armor materials reused by the horse gear.
 */
public final class ModArmorMaterials {
    public static final Holder<ArmorMaterial> SPEAR = ArmorMaterials.IRON;
    public static final Holder<ArmorMaterial> ARCHER = ArmorMaterials.GOLD;
    public static final Holder<ArmorMaterial> MINIGUN = ArmorMaterials.DIAMOND;
    public static final Holder<ArmorMaterial> FLAMETHROWER = ArmorMaterials.NETHERITE;
    /**
     * ROCKET is the same diamond holder as MINIGUN, just as COBWEB shares iron with SPEAR and CAMP
     * shares leather with BOLA. So == between each pair is true, and code that tells gear apart
     * cannot rely on the material.
     */
    public static final Holder<ArmorMaterial> ROCKET = ArmorMaterials.DIAMOND;
    public static final Holder<ArmorMaterial> BOLA = ArmorMaterials.LEATHER;
    public static final Holder<ArmorMaterial> COBWEB = ArmorMaterials.IRON;
    public static final Holder<ArmorMaterial> CAMP = ArmorMaterials.LEATHER;

    private ModArmorMaterials() {
    }
}
