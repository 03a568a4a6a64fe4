// Stand-in for Minecraft's Screen
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width, height;
	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {}
	/**
	 * Draws nothing here, unlike the real Screen, which draws its background and widgets.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	public void removed() {}
	public void onClose() { minecraft.setScreen(null); }
}
