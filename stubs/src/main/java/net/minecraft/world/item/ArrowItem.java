// Stand-in for Minecraft's ArrowItem
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
	public ArrowItem(Properties properties) { super(properties); }

	public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
		return new Arrow(level, shooter, ammo.copyWithCount(1), weapon);
	}
}
