/*
 * Asks the server to open a horse's utility screen. The payload carries no fields, and handle
 * opens the screen only when the sender is riding an AbstractHorse at that moment.
 */
package com.jalnetia.warbridle.network;

import com.jalnetia.warbridle.Warbridle;
import com.jalnetia.warbridle.horse.utility.HorseUtilityHandler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

/** Client -> Server: the riding player asks to open the horse's utility GUI. */
public record OpenHorseUtilityPayload() implements CustomPacketPayload {
    public static final Type<OpenHorseUtilityPayload> TYPE = new Type<>(Warbridle.id("open_horse_utility"));

    /**
     * StreamCodec.unit writes no bytes and always decodes to this one shared instance, which works
     * because the record holds no state.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenHorseUtilityPayload> STREAM_CODEC = StreamCodec.unit(
            new OpenHorseUtilityPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ServerPlayer player, OpenHorseUtilityPayload payload) {
        // A player who has dismounted, or who rides any non-horse entity, gets no response and the
        // request is dropped.
        if (player.getVehicle() instanceof AbstractHorse horse) {
            HorseUtilityHandler.open(player, horse);
        }
    }
}
