/*
 * Shows the horse chest menu as a three-row chest on the vanilla 54-slot chest texture. The
 * background is drawn in two pieces: the top 71 pixels, holding the title and three slot rows, and
 * then the 96-pixel player-inventory strip, which skips the texture's three unused rows.
 */
package com.jalnetia.warbridle.client;

import com.jalnetia.warbridle.menu.HorseChestMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class HorseChestScreen extends AbstractContainerScreen<HorseChestMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");
    /**
     * 17 pixels of header plus three 18-pixel rows: 3 * 18 + 17 = 71.
     */
    private static final int TOP_HEIGHT = 3 * 18 + 17;

    public HorseChestScreen(HorseChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 114 + 54 = 168 pixels tall, which puts the inventory label at 168 - 94 = 74.
        this.imageHeight = 114 + 3 * 18;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, TOP_HEIGHT);
        // In the six-row texture the inventory section starts at v 126 (17 + 6 * 18 = 125, plus
        // one), so it is pasted right under the three rows drawn above.
        graphics.blit(TEXTURE, leftPos, topPos + TOP_HEIGHT, 0, 126, imageWidth, 96);
    }
}
