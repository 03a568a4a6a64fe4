// Stand-in for Minecraft's DamageSources
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
	/**
	 * The registries are ignored: sources carry the bare damage-type key here, while Minecraft
	 * resolves each key to a registered holder.
	 */
	public DamageSources(RegistryAccess registries) {}

	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(key, direct, causing); }
	public DamageSource inFire() { return source(DamageTypes.IN_FIRE, null, null); }
	public DamageSource onFire() { return source(DamageTypes.ON_FIRE, null, null); }
	public DamageSource lava() { return source(DamageTypes.LAVA, null, null); }
	public DamageSource fall() { return source(DamageTypes.FALL, null, null); }
	public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
	public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
	public DamageSource arrow(AbstractArrow arrow, Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
	public DamageSource thrown(Entity projectile, Entity owner) { return source(DamageTypes.THROWN, projectile, owner); }
	public DamageSource mobProjectile(Entity projectile, LivingEntity owner) { return source(DamageTypes.MOB_PROJECTILE, projectile, owner); }
	public DamageSource explosion(Entity direct, Entity causing) { return source(direct != null && causing != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing); }
}
