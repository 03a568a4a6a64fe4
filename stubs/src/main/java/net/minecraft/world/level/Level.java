// Stand-in for Minecraft's Level
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final Map<Long, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final List<Object[]> scheduled = new ArrayList<>();
	protected long gameTime, dayTime = 1000;
	protected boolean raining, thundering;
	private final WorldBorder border = new WorldBorder();
	private final RecipeManager recipes = new RecipeManager();

	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	public boolean isClientSide() { return isClientSide; }
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	public RandomSource getRandom() { return random; }
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	public DamageSources damageSources() { return new DamageSources(registryAccess()); }
	public RecipeManager getRecipeManager() { return recipes; }
	public WorldBorder getWorldBorder() { return border; }
	public boolean isLoaded(BlockPos pos) { return true; }
	public boolean mayInteract(Player player, BlockPos pos) { return border.isWithinBounds(pos); }
	public long getGameTime() { return gameTime; }
	public long getDayTime() { return dayTime; }
	public void setDayTime(long time) { dayTime = time; }
	public boolean isDay() { long t = dayTime % 24000; return t < 12542 || t > 23459; }
	public boolean isRaining() { return raining; }
	public boolean isThundering() { return thundering; }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos.asLong(), terrain(pos)); }

	// Unless set: stone below y 63, grass at 63, air above.
	private static BlockState terrain(BlockPos pos) { return (pos.getY() < 63 ? Blocks.STONE : pos.getY() == 63 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState(); }

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state) return false;
		if (state == terrain(pos)) blocks.remove(pos.asLong()); else blocks.put(pos.asLong(), state);
		// Flags are ignored and neighbours are not updated here, unlike Minecraft, where the flags
		// decide neighbour and client updates.
		state.onPlace(this, BlockPos.of(pos.asLong()), old, false);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
	/**
	 * Always air here, unlike Minecraft, which leaves the position's fluid in place.
	 */
	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }
	public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	public void scheduleTick(BlockPos pos, Block block, int delay) { scheduled.add(new Object[] {BlockPos.of(pos.asLong()), block, gameTime + delay}); }

	public Stream<BlockState> getBlockStates(AABB box) { return BlockPos.betweenClosedStream(box).map(this::getBlockState); }

	/**
	 * Any entity in the whole cube counts here, unlike Minecraft, which tests the collision shape
	 * against entities that block building.
	 */
	public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) { return !state.blocksMotion() || getEntities(null, new AABB(pos), e -> true).isEmpty(); }

	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).filter(filter).toList();
	}

	/**
	 * Does nothing here, unlike Minecraft, which plays the sound for nearby players.
	 */
	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

	public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		// Every interaction but NONE breaks blocks here, unlike Minecraft, which consults game
		// rules and never breaks for TRIGGER.
		Explosion e = new Explosion(this, source, x, y, z, radius, false, interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
		e.explode();
		e.finalizeExplosion(true);
		return e;
	}

	// Samples the ray every 0.05 blocks; the first block the context finds solid is hit on the face the ray came in by,
	// or, for a ray that starts inside it, on the face opposite the move.
	public BlockHitResult clip(ClipContext context) {
		Vec3 a = context.getFrom(), d = context.getTo().subtract(a);
		BlockPos last = BlockPos.containing(a);
		// Fixed steps can pass a corner the ray only grazes, unlike Minecraft, which visits every
		// block crossed and tests shapes.
		for (double t = 0; t <= 1; t += 0.05 / Math.max(d.length(), 0.05)) {
			Vec3 at = a.add(d.scale(t));
			BlockPos pos = BlockPos.containing(at);
			if (context.hits(getBlockState(pos)))
				return new BlockHitResult(at, t == 0 ? Direction.getNearest(d.x, d.y, d.z).getOpposite()
						: Direction.getNearest(last.getX() - pos.getX(), last.getY() - pos.getY(), last.getZ() - pos.getZ()), pos, t == 0);
			last = pos;
		}

		return BlockHitResult.miss(context.getTo(), Direction.getNearest(d.x, d.y, d.z), BlockPos.containing(context.getTo()));
	}

	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, BLOW, TRIGGER }
}
