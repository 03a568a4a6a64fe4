// Stand-in for NeoForge's DeferredHolder
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceKey<R> key;
	private T value;

	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

	public ResourceLocation getId() { return key.location(); }

	@SuppressWarnings("unchecked")
	void bind(Object value) { this.value = (T) value; }

	/**
	 * Unbound gives IllegalStateException here; NeoForge throws NullPointerException.
	 */
	@Override
	public T get() {
		if (value == null) throw new IllegalStateException("Trying to access unbound value: " + key);
		return value;
	}
}
