// Stand-in for NeoForge 21.1's net.neoforged.neoforge.event.entity.player.PlayerSetSpawnEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;

public class PlayerSetSpawnEvent extends PlayerEvent implements ICancellableEvent {
    public PlayerSetSpawnEvent(Player player, ResourceKey<Level> spawnLevel, BlockPos newSpawn, boolean forced) { super(player); }
}
