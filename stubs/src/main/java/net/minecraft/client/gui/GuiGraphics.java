// Stand-in for Minecraft's GuiGraphics
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * blit and drawString only log text to drawn; Minecraft draws them.
 */
public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		drawn.add("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		drawn.add("text \"" + text.getString() + "\" at " + x + "," + y);
		return x + font.width(text);
	}
}
