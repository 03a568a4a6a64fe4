// Stand-in for Minecraft 1.21.1's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Tag> implements Tag {}
