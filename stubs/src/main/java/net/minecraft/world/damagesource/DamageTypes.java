// Stand-in for Minecraft's DamageTypes
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public interface DamageTypes {
	ResourceKey<DamageType> IN_FIRE = key("in_fire"), ON_FIRE = key("on_fire"), LAVA = key("lava"), FALL = key("fall"), PLAYER_ATTACK = key("player_attack"),
			MOB_ATTACK = key("mob_attack"), ARROW = key("arrow"), THROWN = key("thrown"), MOB_PROJECTILE = key("mob_projectile"),
			EXPLOSION = key("explosion"), PLAYER_EXPLOSION = key("player_explosion");

	private static ResourceKey<DamageType> key(String id) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(id)); }
}
