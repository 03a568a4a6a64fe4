// Stand-in for Minecraft's ProjectileUtil
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.*;

public final class ProjectileUtil {
	// The nearest entity the move hits before any solid block, else that block.
	public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
		Vec3 move = projectile.getDeltaMovement(), from = projectile.position(), to = from.add(move);
		HitResult hit = projectile.level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
		if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
		Entity found = null;
		double best = Double.MAX_VALUE;
		for (Entity e : projectile.level().getEntities(projectile, projectile.getBoundingBox().expandTowards(move).inflate(1.0), filter)) {
			AABB box = e.getBoundingBox().inflate(0.3);
			Optional<Vec3> at = box.contains(from) ? Optional.of(from) : box.clip(from, to);
			if (at.isPresent() && from.distanceToSqr(at.get()) < best) {
				best = from.distanceToSqr(at.get());
				found = e;
			}
		}
		return found == null ? hit : new EntityHitResult(found);
	}
}
