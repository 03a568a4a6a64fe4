// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.ArmorMaterial.
package net.minecraft.world.item;

public record ArmorMaterial(String name) {}
