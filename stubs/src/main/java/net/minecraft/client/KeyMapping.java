// Stand-in for Minecraft 1.21.1's net.minecraft.client.KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }
}
