// Stand-in for Mojang's Either
package com.mojang.datafixers.util;

import java.util.function.Consumer;

public final class Either<L, R> {
	private final L l;
	private final R r;
	private Either(L l, R r) { this.l = l; this.r = r; }

	public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null); }
	public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value); }
	/**
	 * A null left skips the consumer, unlike the real Either.
	 */
	public Either<L, R> ifLeft(Consumer<? super L> c) { if (l != null) c.accept(l); return this; }
	public Either<L, R> ifRight(Consumer<? super R> c) { if (r != null) c.accept(r); return this; }
}
