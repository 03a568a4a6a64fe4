// Stand-in for NeoForge 21.1's net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerWakeUpEvent extends PlayerEvent {
    public PlayerWakeUpEvent(Player player, boolean wakeImmediately, boolean updateLevel) { super(player); }
}
