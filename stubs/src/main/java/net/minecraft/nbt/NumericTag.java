// Stand-in for Minecraft's NumericTag (one class for the byte/int/long/float/double tags).
package net.minecraft.nbt;

public record NumericTag(Number getAsNumber) implements Tag {}
