// Stand-in for Minecraft's Registry
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) { registry.add(id, value); return value; }
	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return registry.add(id, value); }
	private Holder.Reference<T> add(ResourceLocation id, T value) {
		Holder.Reference<T> ref = createIntrusiveHolder(value);
		ref.bindKey(ResourceKey.create(key, id));
		// A repeated id silently replaces the earlier entry here, whereas Minecraft's registry
		// throws IllegalStateException for a duplicate key.
		byId.put(id, ref);
		return ref;
	}
	public Holder.Reference<T> createIntrusiveHolder(T value) { return byValue.computeIfAbsent(value, Holder.Reference::new); }
	public T get(ResourceLocation id) { Holder.Reference<T> ref = byId.get(id); return ref == null ? null : ref.value(); }
	public ResourceLocation getKey(T value) { Holder.Reference<T> ref = byValue.get(value); return ref == null || ref.key() == null ? null : ref.key().location(); }
	public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
	public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

	public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) {
		byValue.values().forEach(ref -> ref.bindTags(tags.keySet().stream().filter(tag -> tags.get(tag).contains(ref)).toList()));
	}
}
