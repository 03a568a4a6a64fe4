// Stand-in for Minecraft's Mob
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private ItemStack bodyArmor = ItemStack.EMPTY;

	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

	public ItemStack getBodyArmorItem() { return bodyArmor; }
	public void setBodyArmorItem(ItemStack stack) { bodyArmor = stack; }

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// Saves no drop chance, unlike Minecraft, which also writes body_armor_drop_chance.
		if (!bodyArmor.isEmpty()) tag.put("body_armor_item", bodyArmor.save(registryAccess()));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.contains("body_armor_item")) setBodyArmorItem(ItemStack.parse(registryAccess(), tag.get("body_armor_item")).orElse(ItemStack.EMPTY));
	}
}
