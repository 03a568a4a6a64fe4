/*
 * Carries a fire request as two floats, yaw then pitch, and passes them to
 * HorseWeaponHandler.tryFire for the server player who sent it. The handler makes no checks of its
 * own before forwarding.
 */
package com.jalnetia.warbridle.network;

import com.jalnetia.warbridle.Warbridle;
import com.jalnetia.warbridle.horse.HorseWeaponHandler;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public record FireHorseWeaponPayload(float yaw, float pitch) implements CustomPacketPayload {
    public static final Type<FireHorseWeaponPayload> TYPE = new Type<>(Warbridle.id("fire_horse_weapon"));

    /**
     * Writes yaw first, then pitch, each as a four-byte float. Decoding reads them back in the
     * same order, so swapping the two lines would silently swap the angles.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FireHorseWeaponPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT, FireHorseWeaponPayload::yaw,
            ByteBufCodecs.FLOAT, FireHorseWeaponPayload::pitch,
            FireHorseWeaponPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ServerPlayer player, FireHorseWeaponPayload payload) {
        HorseWeaponHandler.tryFire(player, payload.yaw(), payload.pitch());
    }
}
