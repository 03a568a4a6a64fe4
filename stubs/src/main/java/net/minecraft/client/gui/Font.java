// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int width(String text) { return text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
}
