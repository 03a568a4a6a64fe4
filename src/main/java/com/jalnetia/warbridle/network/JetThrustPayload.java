/*
 * Sends one flag saying whether the rider is thrusting, and forwards it unchanged to
 * JetSaddleHandler.onThrustPacket for the sending server player.
 */
package com.jalnetia.warbridle.network;

import com.jalnetia.warbridle.Warbridle;
import com.jalnetia.warbridle.horse.JetSaddleHandler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public record JetThrustPayload(boolean thrusting) implements CustomPacketPayload {
    public static final Type<JetThrustPayload> TYPE = new Type<>(Warbridle.id("jet_thrust"));

    /**
     * The single boolean is the whole wire format, written by ByteBufCodecs.BOOL as one byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, JetThrustPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, JetThrustPayload::thrusting,
            JetThrustPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ServerPlayer player, JetThrustPayload payload) {
        // Nothing here checks the player's mount or state before forwarding the flag.
        JetSaddleHandler.onThrustPacket(player, payload.thrusting());
    }
}
