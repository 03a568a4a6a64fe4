// Stand-in for Minecraft's SoundEvents
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot").value();
	public static final SoundEvent CHEST_OPEN = register("block.chest.open").value();
	public static final SoundEvent DISPENSER_FAIL = register("block.dispenser.fail").value();
	public static final SoundEvent TRIDENT_HIT = register("item.trident.hit").value();
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = register("entity.generic.explode");

	private static Holder.Reference<SoundEvent> register(String id) {
		ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.createVariableRangeEvent(location));
	}
}
