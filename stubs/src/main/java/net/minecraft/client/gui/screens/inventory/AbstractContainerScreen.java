// Stand-in for Minecraft's AbstractContainerScreen
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int imageWidth = 176, imageHeight = 166;
	protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY;
	protected int leftPos, topPos;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = Component.translatable("container.inventory");
		this.inventoryLabelY = imageHeight - 94;
	}

	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBg(graphics, partialTick, mouseX, mouseY);
		// Slot contents are logged as text rather than drawn, and no slot highlight or carried
		// item is shown, unlike Minecraft.
		for (Slot s : menu.slots)
			if (s.hasItem()) graphics.drawn.add("slot " + s.index + ": " + BuiltInRegistries.ITEM.getKey(s.getItem().getItem()) + " x" + s.getItem().getCount());
		renderLabels(graphics, mouseX, mouseY);
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.drawString(font, title, titleLabelX, titleLabelY, 4210752, false);
		graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 4210752, false);
	}

	/**
	 * Draws nothing here, while Minecraft shows the hovered slot's item tooltip.
	 */
	protected void renderTooltip(GuiGraphics graphics, int x, int y) {}
	public T getMenu() { return menu; }

	public void onClose() {
		if (minecraft.player != null) minecraft.player.closeContainer();
		super.onClose();
	}
}
