// Stand-in for Minecraft's Explosion
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;

public class Explosion {
	private final Level level;
	private final Entity source;
	private final Vec3 center;
	private final float radius;
	private final BlockInteraction blockInteraction;

	/**
	 * The fire flag is dropped, so no fire is set, unlike Minecraft.
	 */
	public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
		this.level = level; this.source = source; this.center = new Vec3(x, y, z); this.radius = radius; this.blockInteraction = blockInteraction;
	}

	public Vec3 center() { return center; }
	public Entity getIndirectSourceEntity() { return source instanceof Projectile p && p.getOwner() != null ? p.getOwner() : source; }

	// Entities within twice the radius are hurt and pushed away, less the farther they are.
	public void explode() {
		double reach = radius * 2.0;
		// Blocks give no cover here, unlike Minecraft, which scales damage and push by exposure.
		for (Entity e : level.getEntities(source, new AABB(center, center).inflate(reach), Entity::isAlive)) {
			double impact = 1.0 - Math.sqrt(e.distanceToSqr(center)) / reach;
			if (impact <= 0) continue;
			e.hurt(level.damageSources().explosion(source, getIndirectSourceEntity()), (float) (impact * (impact + 1) * 3.5 * reach + 1));
			Vec3 push = e.position().subtract(center);
			if (push.lengthSqr() > 1.0E-6) e.setDeltaMovement(e.getDeltaMovement().add(push.normalize().scale(impact)));
		}
	}

	// Breaks the non-air, non-fluid blocks within the radius unless KEEP, then the sound and the blast particle.
	public void finalizeExplosion(boolean spawnParticles) {
		int r = (int) Math.ceil(radius);
		// Blast resistance plays no part here, unlike Minecraft, where rays weakened by resistance
		// pick the blocks.
		if (blockInteraction != BlockInteraction.KEEP)
			for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(center).offset(-r, -r, -r), BlockPos.containing(center).offset(r, r, r)))
				if (Vec3.atCenterOf(pos).distanceTo(center) <= radius && !level.getBlockState(pos).isAir() && level.getFluidState(pos).isEmpty())
					level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		level.playSound(null, center.x, center.y, center.z, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS, 4.0F, 0.8F);
		if (spawnParticles) level.addParticle(radius >= 2 ? ParticleTypes.EXPLOSION_EMITTER : ParticleTypes.EXPLOSION, center.x, center.y, center.z, 1, 0, 0);
	}

	public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK }
}
