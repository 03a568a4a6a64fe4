/*
 * Declares a block that gives full light (level 15) yet behaves like air: nothing collides with
 * it, it can be replaced and it drops nothing.
 */
package com.jalnetia.warbridle.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HorseLampLightBlock extends Block {
    public HorseLampLightBlock() {
        super(BlockBehaviour.Properties.of().noCollission().replaceable().noLootTable().lightLevel(state -> 15).air());
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // No model is drawn, so only the light it gives can be seen.
        return RenderShape.INVISIBLE;
    }
}
