// Stand-in for Minecraft's Holder
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	default boolean is(TagKey<T> tag) { return false; }
	static <T> Holder<T> direct(T value) { return new Direct<>(value); }

	record Direct<T>(T value) implements Holder<T> {}

	class Reference<T> implements Holder<T> {
		private ResourceKey<T> key;
		private final T value;
		/**
		 * Before binding, is() gives false here; Minecraft throws.
		 */
		private Set<TagKey<T>> tags = Set.of();
		Reference(T value) { this.value = value; }

		public ResourceKey<T> key() { return key; }
		public T value() { return value; }
		public boolean is(TagKey<T> tag) { return tags.contains(tag); }
		void bindKey(ResourceKey<T> key) { this.key = key; }
		void bindTags(Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }
	}
}
