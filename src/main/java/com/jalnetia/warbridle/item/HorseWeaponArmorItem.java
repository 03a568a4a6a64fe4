/*
 * Defines a horse body armor item bound to one HorseWeaponType. Like the utility armor item, it
 * stacks to one, uses the equestrian body type and points at a texture in the warbridle horse
 * armor folder. Its tooltip always starts with a gold ammo line keyed by the weapon type. It then
 * adds three more lines only for MINIGUN, BOLA or COBWEB, so any other type shows the ammo line
 * alone.
 */
package com.jalnetia.warbridle.item;

import com.jalnetia.warbridle.horse.weapon.HorseWeaponType;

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

public class HorseWeaponArmorItem extends AnimalArmorItem {
    private final HorseWeaponType weaponType;
    private final ResourceLocation horseTexture;

    public HorseWeaponArmorItem(Holder<ArmorMaterial> armorMaterial, HorseWeaponType weaponType, String texturePath, Properties properties) {
        // Stack size is forced to 1 here, whatever the caller's properties say.
        super(armorMaterial, AnimalArmorItem.BodyType.EQUESTRIAN, false, properties.stacksTo(1));
        this.weaponType = weaponType;
        // For example, a texturePath of "minigun" resolves to
        // warbridle:textures/entity/horse/armor/minigun.png.
        this.horseTexture = ResourceLocation.fromNamespaceAndPath("warbridle", "textures/entity/horse/armor/" + texturePath + ".png");
    }

    public HorseWeaponType getWeaponType() {
        return this.weaponType;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Every weapon type needs a key of the form item.warbridle.horse_weapon.ammo.<lowercased
        // name>, for example MINIGUN reads item.warbridle.horse_weapon.ammo.minigun.
        tooltipComponents.add(Component.translatable("item.warbridle.horse_weapon.ammo." + this.weaponType.name().toLowerCase(Locale.ROOT)).withStyle(ChatFormatting.GOLD));
        // These three checks are separate ifs, but a type equals at most one constant, so at most
        // three extra lines follow the ammo line.
        if (this.weaponType == HorseWeaponType.MINIGUN) {
            tooltipComponents.add(Component.translatable("item.warbridle.minigun_horse_armor.heat").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.warbridle.minigun_horse_armor.heat_effect").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.warbridle.minigun_horse_armor.heat_cool").withStyle(ChatFormatting.DARK_GRAY));
        }
        if (this.weaponType == HorseWeaponType.BOLA) {
            tooltipComponents.add(Component.translatable("item.warbridle.bola_horse_armor.desc").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.warbridle.bola_horse_armor.effect").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.warbridle.bola_horse_armor.no_drop").withStyle(ChatFormatting.DARK_GRAY));
        }
        // The last of the three lines for each type is dark gray, so it reads as a side note under
        // the gray description lines.
        if (this.weaponType == HorseWeaponType.COBWEB) {
            tooltipComponents.add(Component.translatable("item.warbridle.cobweb_horse_armor.desc").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.warbridle.cobweb_horse_armor.effect").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("item.warbridle.cobweb_horse_armor.ammo_note").withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    public ResourceLocation getTexture() {
        return this.horseTexture;
    }
}
