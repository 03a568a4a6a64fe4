// Stand-in for Minecraft's ArmorMaterials
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorMaterials {
	/**
	 * Direct unregistered holders; Minecraft registers these materials.
	 */
	public static final Holder<ArmorMaterial> LEATHER = Holder.direct(new ArmorMaterial("leather")), IRON = Holder.direct(new ArmorMaterial("iron")),
			GOLD = Holder.direct(new ArmorMaterial("gold")), DIAMOND = Holder.direct(new ArmorMaterial("diamond")), NETHERITE = Holder.direct(new ArmorMaterial("netherite"));
}
