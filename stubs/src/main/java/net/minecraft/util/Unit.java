// Stand-in for Minecraft 1.21.1's net.minecraft.util.Unit.
package net.minecraft.util;

public enum Unit { INSTANCE }
