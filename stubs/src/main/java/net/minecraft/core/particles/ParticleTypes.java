// Stand-in for Minecraft's ParticleTypes
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	/**
	 * Only twelve of the game's simple particle types are defined here.
	 */
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = simple("campfire_cosy_smoke"), CLOUD = simple("cloud"), CRIT = simple("crit"),
			EXPLOSION = simple("explosion"), EXPLOSION_EMITTER = simple("explosion_emitter"), FLAME = simple("flame"), LARGE_SMOKE = simple("large_smoke"),
			LAVA = simple("lava"), SMOKE = simple("smoke"), SNOWFLAKE = simple("snowflake"), SOUL_FIRE_FLAME = simple("soul_fire_flame"), WHITE_ASH = simple("white_ash");
	public static final ParticleType<ItemParticleOption> ITEM = register("item", new ParticleType<>() {});

	private static SimpleParticleType simple(String id) { return register(id, new SimpleParticleType()); }
	private static <T extends ParticleType<?>> T register(String id, T type) { return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(id), type); }
}
