// Stand-in for Minecraft's DamageSource
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final Entity directEntity, causingEntity;

	public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
	public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
	public Entity getDirectEntity() { return directEntity; }
}
