// Stand-in for Minecraft 1.21.1's net.minecraft.nbt.NumericTag (one class for the byte/int/long/float/double tags).
package net.minecraft.nbt;

public record NumericTag(Number getAsNumber) implements Tag {}
