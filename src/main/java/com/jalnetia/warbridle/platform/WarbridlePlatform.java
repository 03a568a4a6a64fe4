/*
 * Abstracts the two loader-specific actions the shared code needs: sending a payload from client
 * to server, and opening a horse utility menu for a server player.
 */
package com.jalnetia.warbridle.platform;

import com.jalnetia.warbridle.horse.utility.HorseUtilityType;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public interface WarbridlePlatform {
    void sendToServer(CustomPacketPayload payload);

    void openHorseMenu(ServerPlayer player, AbstractHorse horse, HorseUtilityType type);
}
