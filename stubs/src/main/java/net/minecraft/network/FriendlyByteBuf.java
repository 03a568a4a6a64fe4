// Stand-in for Minecraft's FriendlyByteBuf
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.network.codec.ByteBufCodecs;

public class FriendlyByteBuf extends DuplicatedByteBuf {
	/**
	 * Keeps its own reader and writer indexes, while Minecraft's delegates them to the source
	 * buffer.
	 */
	public FriendlyByteBuf(ByteBuf source) { super(source); }

	public int readVarInt() { return ByteBufCodecs.VAR_INT.decode(this); }
	public FriendlyByteBuf writeVarInt(int value) { ByteBufCodecs.VAR_INT.encode(this, value); return this; }
}
