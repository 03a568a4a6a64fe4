// Stand-in for NeoForge's PlayerSetSpawnEvent
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;

public class PlayerSetSpawnEvent extends PlayerEvent implements ICancellableEvent {
	/**
	 * Spawn level, position and forced flag are dropped; NeoForge keeps them.
	 */
	public PlayerSetSpawnEvent(Player player, ResourceKey<Level> spawnLevel, BlockPos newSpawn, boolean forced) { super(player); }
}
