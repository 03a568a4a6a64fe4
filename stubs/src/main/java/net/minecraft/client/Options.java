// Stand-in for Minecraft's Options
package net.minecraft.client;

public class Options {
	/**
	 * Only four of the game's key mappings exist here.
	 */
	public final KeyMapping keyAttack = new KeyMapping(), keyUse = new KeyMapping(), keyJump = new KeyMapping(), keyShift = new KeyMapping();
}
