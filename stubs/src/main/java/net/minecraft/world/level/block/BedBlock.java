// Stand-in for Minecraft's BedBlock
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.*;

public class BedBlock extends Block {
	public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
	public static final EnumProperty<BedPart> PART = EnumProperty.create("part", BedPart.class);

	public BedBlock(Properties properties) {
		super(properties);
		// No occupied property here, unlike Minecraft's beds.
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(PART, BedPart.FOOT));
	}
}
