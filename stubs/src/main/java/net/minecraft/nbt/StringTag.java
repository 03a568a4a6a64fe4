// Stand-in for Minecraft 1.21.1's net.minecraft.nbt.StringTag.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }
}
