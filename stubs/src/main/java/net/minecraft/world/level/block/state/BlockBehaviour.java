// Stand-in for Minecraft's BlockBehaviour. Like the game's redstone parts, a block here turns to
// air on a neighbour update once nothing is below it; it holds no fluid of its own.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {

    public static class Properties {
    }

    protected BlockBehaviour(Properties properties) {
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // The game's default keeps the state; this one turns to air without support.
        return level.hasSupportBelow(pos) ? state : Blocks.AIR.m_49966_();
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }
}
