// Stand-in for Minecraft's CreativeModeTab
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
	private final Builder builder;
	private final List<ItemStack> displayItems = new ArrayList<>();

	CreativeModeTab(Builder builder) { this.builder = builder; }

	public static Builder builder() { return new Builder(); }
	public Component getDisplayName() { return builder.title; }
	public ItemStack getIconItem() { return builder.icon.get(); }
	public Collection<ItemStack> getDisplayItems() { return displayItems; }
	public void buildContents(ItemDisplayParameters parameters) { displayItems.clear(); builder.generator.accept(parameters, displayItems::add); }

	public static class Builder {
		private Component title;
		private DisplayItemsGenerator generator;
		private Supplier<ItemStack> icon;
		public Builder title(Component title) { this.title = title; return this; }
		public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
		/**
		 * The given tabs are ignored here, while Minecraft orders this tab after them.
		 */
		public Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}

	public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {}

	public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

	public interface Output {
		void accept(ItemStack stack);
		default void accept(Item item) { accept(new ItemStack(item)); }
	}
}
