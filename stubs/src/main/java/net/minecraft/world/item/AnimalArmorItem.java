// Stand-in for Minecraft's AnimalArmorItem
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class AnimalArmorItem extends Item {
	/**
	 * Ignores every argument but properties, unlike Minecraft.
	 */
	public AnimalArmorItem(Holder<ArmorMaterial> material, BodyType bodyType, boolean hasOverlay, Properties properties) { super(properties); }

	public enum BodyType { EQUESTRIAN, CANINE }
}
