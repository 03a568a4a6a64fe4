// Stand-in for Minecraft's DataComponents
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ItemContainerContents;

public class DataComponents {
	/**
	 * Only the container component exists here.
	 */
	public static final DataComponentType<ItemContainerContents> CONTAINER = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
			ResourceLocation.withDefaultNamespace("container"), DataComponentType.<ItemContainerContents>builder().persistent(ItemContainerContents.CODEC).build());
}
