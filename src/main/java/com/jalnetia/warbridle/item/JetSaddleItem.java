/*
 * Defines a saddle item for the jet saddle that stacks to one and shows a fixed three-line
 * tooltip. It subclasses SaddleItem and overrides nothing but the tooltip, so it keeps the
 * saddle's inherited use behaviour. AbstractHorseMixin also accepts it where a plain saddle is
 * checked while loading saved horses.
 */
package com.jalnetia.warbridle.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SaddleItem;
import net.minecraft.world.item.TooltipFlag;

public class JetSaddleItem extends SaddleItem {
    public JetSaddleItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Shows two gold lines (description, then fuel) and a gray hint. The keys do not depend on
        // the stack.
        tooltipComponents.add(Component.translatable("item.warbridle.jet_saddle.desc").withStyle(ChatFormatting.GOLD));
        tooltipComponents.add(Component.translatable("item.warbridle.jet_saddle.fuel").withStyle(ChatFormatting.GOLD));
        tooltipComponents.add(Component.translatable("item.warbridle.jet_saddle.hint").withStyle(ChatFormatting.GRAY));
    }
}
