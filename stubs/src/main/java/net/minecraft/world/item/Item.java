// Stand-in for Minecraft's Item
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class Item {
	private final Holder.Reference<Item> builtInRegistryHolder = BuiltInRegistries.ITEM.createIntrusiveHolder(this);
	private final int maxStackSize;

	public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

	public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	public int getDefaultMaxStackSize() { return maxStackSize; }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}
	public String getDescriptionId() { return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item"); }
	public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

	public static class Properties {
		int maxStackSize = 64;
		public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}
}
