// Stand-in for Minecraft's ItemStack
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::toTree, ItemStack::fromTree);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }

	public boolean isEmpty() { return item == null || count <= 0 || item == Items.AIR; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int n) { count += n; }
	public void shrink(int n) { count -= n; }
	/**
	 * Reads only the item's default, while Minecraft reads the stack's max stack size component.
	 */
	public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
	public boolean is(Item other) { return getItem() == other; }
	public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }
	public ItemStack split(int n) { int k = Math.min(n, getCount()); ItemStack s = copyWithCount(k); shrink(k); return s; }
	public ItemStack copy() { return copyWithCount(getCount()); }
	public ItemStack copyWithCount(int n) {
		if (isEmpty() || n <= 0) return EMPTY;
		ItemStack s = new ItemStack(item, n);
		s.components.putAll(components);
		return s;
	}

	/**
	 * Sees only components set on this stack, while Minecraft also falls back to the item's
	 * default components.
	 */
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
	public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }

	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components)); }
	public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

	/**
	 * An empty stack is encoded too, while Minecraft throws on saving one.
	 */
	public Tag save(HolderLookup.Provider registries) { return NbtUtils.fromJava(CODEC.encode(this)); }
	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) { return Optional.of(fromTree(NbtUtils.toJava(tag))).filter(s -> !s.isEmpty()); }

	private static Object toTree(ItemStack s) {
		Map<String, Object> c = new LinkedHashMap<>();
		s.components.forEach((type, value) -> { if (type.codec() != null) c.put(type.toString(), ((Codec<Object>) type.codec()).encode(value)); });
		return Map.of("id", s.getItem().toString(), "count", s.getCount(), "components", c);
	}
	private static ItemStack fromTree(Object tree) {
		Map<?, ?> m = (Map<?, ?>) tree;
		if (!(m.get("id") instanceof String id) || !BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(id))) return EMPTY;
		ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), ((Number) m.get("count")).intValue());
		((Map<?, ?>) m.get("components")).forEach((k, v) -> {
			DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse((String) k));
			if (type != null && type.codec() != null) s.components.put(type, type.codec().decode(v));
		});
		return s;
	}
	public String toString() { return getCount() + " " + getItem(); }
}
