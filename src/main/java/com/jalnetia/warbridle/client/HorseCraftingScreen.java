/*
 * Shows the horse crafting menu on the vanilla crafting-table background, drawn whole at the
 * screen's default size, and draws hover tooltips after everything else.
 */
package com.jalnetia.warbridle.client;

import com.jalnetia.warbridle.menu.HorseCraftingMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class HorseCraftingScreen extends AbstractContainerScreen<HorseCraftingMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/crafting_table.png");

    public HorseCraftingScreen(HorseCraftingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Moves the title to x 29, just left of the 3×3 grid, which the menu places starting at x
        // 30.
        this.titleLabelX = 29;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Drawn after super.render, so the tooltip lies on top of the slots and items.
        renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // A single blit covers both the grid and the inventory, since the texture already holds
        // the full layout.
        graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
