// Stand-in for Minecraft's Block
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
	public static final int UPDATE_ALL = 3;
	public static final int UPDATE_ALL_IMMEDIATE = 11;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
	private BlockState defaultState = stateFor(Map.of());

	public Block(BlockBehaviour.Properties properties) { super(properties); }

	public final BlockState defaultBlockState() { return defaultState; }
	protected final void registerDefaultState(BlockState state) { defaultState = state; }
	public String getDescriptionId() { return BuiltInRegistries.BLOCK.getKey(this).toLanguageKey("block"); }

	/**
	 * Any property map gets a state; Minecraft throws on undeclared properties.
	 */
	public BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
		return states.computeIfAbsent(values, v -> new BlockState(this, v));
	}
}
