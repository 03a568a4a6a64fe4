// Stand-in for Mojang's RecordCodecBuilder
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

	public static final class Instance<O> {
		/**
		 * Only two-field groups exist here; the real Instance has group overloads for up to
		 * sixteen fields.
		 */
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
	}

	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> factory) {
			return Codec.of(v -> { Map<String, Object> m = new LinkedHashMap<>(); m.put(a.name, a.codec.encode(a.getter.apply(v))); m.put(b.name, b.codec.encode(b.getter.apply(v))); return m; },
					t -> factory.apply(a.codec.decode(((Map<?, ?>) t).get(a.name)), b.codec.decode(((Map<?, ?>) t).get(b.name))));
		}
	}
}
