// Stand-in for Minecraft's Level: blocks and still water kept in memory, and the fluid ticks
// that were scheduled, in order.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Level implements LevelAccessor {

    /** A fluid tick asked for at a position, to run after the delay in game ticks. */
    public record FluidTick(BlockPos pos, Fluid fluid, int delay) {
    }

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<BlockPos> water = new HashSet<>();
    public final List<FluidTick> fluidTicks = new ArrayList<>();

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public void setWater(BlockPos pos) {
        water.add(pos);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return water.contains(pos) ? Fluids.f_76193_.m_76068_(false) : Fluids.EMPTY.defaultFluidState();
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        // Ticks are only recorded here and never run; the game runs a scheduled tick after its
        // delay.
        fluidTicks.add(new FluidTick(pos, fluid, delay));
    }
}
