/*
 * Per-armor weapon state that pairs the game tick of the last shot with a heat value, with a
 * named-field Codec and a variable-length StreamCodec for serialization.
 */
package com.jalnetia.warbridle.horse.weapon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record HorseWeaponState(long lastFireTick, int heat) {
    public static final HorseWeaponState EMPTY = new HorseWeaponState(0L, 0);

    public static final Codec<HorseWeaponState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.LONG.fieldOf("last_fire_tick").forGetter(HorseWeaponState::lastFireTick),
            Codec.INT.fieldOf("heat").forGetter(HorseWeaponState::heat)
    ).apply(instance, HorseWeaponState::new));

    public static final StreamCodec<ByteBuf, HorseWeaponState> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_LONG, HorseWeaponState::lastFireTick,
            ByteBufCodecs.VAR_INT, HorseWeaponState::heat,
            HorseWeaponState::new
    );

    /**
     * Lowers heat by one per call and stops at zero, so heat 3 reaches 0 after three calls; the
     * last-fire tick is kept unchanged.
     */
    public HorseWeaponState cool() {
        return new HorseWeaponState(lastFireTick, Math.max(0, heat - 1));
    }
}
