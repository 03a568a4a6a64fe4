// Stand-in for Minecraft's HolderLookup
package net.minecraft.core;

public interface HolderLookup<T> {
	interface Provider {}
}
