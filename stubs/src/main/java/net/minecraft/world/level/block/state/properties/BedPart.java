// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.state.properties.BedPart.
package net.minecraft.world.level.block.state.properties;

public enum BedPart { HEAD, FOOT }
