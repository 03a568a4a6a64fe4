// Stand-in for Minecraft's BlockBehaviour
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	public float getFriction() { return properties.friction; }
	protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

	public static class Properties {
		boolean collision = true, replaceable, air;
		float friction = 0.6F;
		ToIntFunction<BlockState> light = s -> 0;

		public static Properties of() { return new Properties(); }
		public Properties noCollission() { collision = false; return this; }
		public Properties replaceable() { replaceable = true; return this; }
		/**
		 * Ignored here; in Minecraft it leaves the block without loot.
		 */
		public Properties noLootTable() { return this; }
		public Properties air() { air = true; return this; }
		public Properties lightLevel(ToIntFunction<BlockState> emission) { light = emission; return this; }
		public Properties friction(float f) { friction = f; return this; }
	}

	public abstract static class BlockStateBase {
		protected final Block owner;
		private final Map<Property<?>, Comparable<?>> values;

		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

		private BlockState self() { return (BlockState) this; }
		public Block getBlock() { return owner; }
		public boolean is(Block block) { return owner == block; }
		public boolean isAir() { return owner.properties.air; }
		public boolean canBeReplaced() { return owner.properties.replaceable; }
		public boolean blocksMotion() { return owner.properties.collision; }
		public FluidState getFluidState() { return owner.getFluidState(self()); }
		public int getLightEmission() { return owner.properties.light.applyAsInt(self()); }
		/**
		 * Every state survives anywhere here, while Minecraft asks the block.
		 */
		public boolean canSurvive(Level level, BlockPos pos) { return true; }
		public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { owner.onPlace(self(), level, pos, old, moved); }
		public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(self(), level, pos, random); }
		public void entityInside(Level level, BlockPos pos, Entity entity) { owner.entityInside(self(), level, pos, entity); }
		public <T extends Comparable<T>> T getValue(Property<T> property) { return property.getValueClass().cast(Objects.requireNonNull(values.get(property), property.getName())); }

		public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
			Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
			next.put(property, value);
			return owner.stateFor(next);
		}
	}
}
