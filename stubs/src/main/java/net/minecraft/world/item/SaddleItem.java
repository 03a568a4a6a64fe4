// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.SaddleItem.
package net.minecraft.world.item;

public class SaddleItem extends Item {
    public SaddleItem(Properties properties) { super(properties); }
}
