// Stand-in for Minecraft 1.21.1's net.minecraft.world.ContainerListener.
package net.minecraft.world;

public interface ContainerListener {
    void containerChanged(Container container);
}
