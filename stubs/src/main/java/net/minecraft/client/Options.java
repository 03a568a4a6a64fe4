// Stand-in for Minecraft 1.21.1's net.minecraft.client.Options.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping(), keyUse = new KeyMapping(), keyJump = new KeyMapping(), keyShift = new KeyMapping();
}
