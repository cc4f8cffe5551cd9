// Stand-in for Minecraft's LevelReader: what can be read of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface LevelReader {

    /** The block at a position; air where nothing was set. */
    BlockState getBlockState(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    /** Whether something other than air is below the position, as the stand-in redstone parts need. */
    default boolean hasSupportBelow(BlockPos pos) {
        return !getBlockState(pos.below()).m_60713_(Blocks.AIR);
    }
}
