/*
 * Defines a horse body armor item tied to one HorseUtilityType and one texture location. The menu
 * checks in HorseMenuHelper and the sneak-interaction hook in AbstractHorseMixin read the type to
 * decide which utility applies. The item's own tooltip is also built from that type.
 */
package com.jalnetia.warbridle.item;

import com.jalnetia.warbridle.horse.utility.HorseUtilityType;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.AnimalArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class HorseUtilityArmorItem extends AnimalArmorItem {
    private final HorseUtilityType utilityType;
    private final ResourceLocation horseTexture;

    public HorseUtilityArmorItem(Holder<ArmorMaterial> armorMaterial, HorseUtilityType utilityType, String texturePath, Properties properties) {
        // Uses the equestrian body type with the overlay flag off. It forces a stack size of 1 on
        // the given properties before the parent constructor stores them.
        super(armorMaterial, AnimalArmorItem.BodyType.EQUESTRIAN, false, properties.stacksTo(1));
        this.utilityType = utilityType;
        // texturePath is a bare name, for example "lamp" becomes
        // warbridle:textures/entity/horse/armor/lamp.png.
        this.horseTexture = ResourceLocation.fromNamespaceAndPath("warbridle", "textures/entity/horse/armor/" + texturePath + ".png");
    }

    public HorseUtilityType getUtilityType() {
        return this.utilityType;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Keys come from the enum constant name lowercased with Locale.ROOT, so a constant LAMP
        // gives item.warbridle.lamp_horse_armor.desc and item.warbridle.lamp_horse_armor.hint.
        // Each constant needs both keys translated.
        String prefix = "item.warbridle." + this.utilityType.name().toLowerCase(Locale.ROOT) + "_horse_armor.";
        tooltipComponents.add(Component.translatable(prefix + "desc").withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable(prefix + "hint").withStyle(ChatFormatting.DARK_GRAY));
    }

    public ResourceLocation getTexture() {
        return this.horseTexture;
    }
}
