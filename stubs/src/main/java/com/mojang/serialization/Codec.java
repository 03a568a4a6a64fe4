// Stand-in for Mojang's Codec
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
	Object encode(A value);
	A decode(Object tree);

	/**
	 * A non-number throws here instead of giving an error DataResult.
	 */
	Codec<Integer> INT = of(v -> v, o -> ((Number) o).intValue());
	Codec<Long> LONG = of(v -> v, o -> ((Number) o).longValue());

	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			public Object encode(A value) { return encoder.apply(value); }
			public A decode(Object tree) { return decoder.apply(tree); }
		};
	}
	default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
