// Stand-in for Minecraft's ItemContainerContents
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	/**
	 * The codec writes a plain list with empty stacks as empty maps, unlike Minecraft, which
	 * writes only filled slots, each with its index.
	 */
	public static final Codec<ItemContainerContents> CODEC = Codec.of(c -> c.items.stream().map(s -> s.isEmpty() ? Map.of() : ItemStack.CODEC.encode(s)).toList(),
			o -> fromItems(((List<?>) o).stream().map(ItemStack.CODEC::decode).toList()));
	private final List<ItemStack> items;

	private ItemContainerContents(List<ItemStack> items) { this.items = items; }

	public static ItemContainerContents fromItems(List<ItemStack> items) {
		int n = items.size();
		while (n > 0 && items.get(n - 1).isEmpty()) n--;
		return new ItemContainerContents(items.subList(0, n).stream().map(ItemStack::copy).toList());
	}
	public void copyInto(NonNullList<ItemStack> list) { for (int i = 0; i < list.size(); i++) list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY); }
	public boolean equals(Object o) { return o instanceof ItemContainerContents c && CODEC.encode(c).equals(CODEC.encode(this)); }
	public int hashCode() { return CODEC.encode(this).hashCode(); }
}
