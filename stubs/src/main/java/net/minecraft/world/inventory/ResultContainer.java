// Stand-in for Minecraft 1.21.1's net.minecraft.world.inventory.ResultContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }
}
