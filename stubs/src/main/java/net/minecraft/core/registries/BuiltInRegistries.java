// Stand-in for Minecraft's BuiltInRegistries
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>(Registries.key("root"));
	public static final Registry<Item> ITEM = make("item");
	public static final Registry<Block> BLOCK = make("block");
	public static final Registry<EntityType<?>> ENTITY_TYPE = make("entity_type");
	public static final Registry<SoundEvent> SOUND_EVENT = make("sound_event");
	public static final Registry<MenuType<?>> MENU = make("menu");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make("creative_mode_tab");
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = make("data_component_type");
	public static final Registry<MobEffect> MOB_EFFECT = make("mob_effect");
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = make("particle_type");

	/**
	 * Each registry is added to the root under its own name. Only nine of the game's registries
	 * exist here.
	 */
	private static <T> Registry<T> make(String name) { return Registry.register(REGISTRY, Registries.key(name).location(), new Registry<>(Registries.<T>key(name))); }
}
