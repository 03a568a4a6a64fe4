// Stand-in for Minecraft's ByteBufCodecs
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of((b, v) -> {
		long l = v;
		for (; (l & ~0x7FL) != 0; l >>>= 7) b.writeByte((int) (l & 0x7F) | 0x80);
		b.writeByte((int) l);
	}, b -> {
		long l = 0;
		// No length cap here; Minecraft rejects a VarLong longer than ten bytes.
		for (int shift = 0; ; shift += 7) {
			byte x = b.readByte();
			l |= (long) (x & 0x7F) << shift;
			if (x >= 0) return l;
		}
	});
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((b, v) -> VAR_LONG.encode(b, v & 0xFFFFFFFFL), b -> VAR_LONG.decode(b).intValue());
}
