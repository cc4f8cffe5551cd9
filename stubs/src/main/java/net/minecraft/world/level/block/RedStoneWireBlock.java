// Stand-in for Minecraft's RedStoneWireBlock. It declares its own placement and neighbour update, as
// the game's does.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class RedStoneWireBlock extends Block {

    public RedStoneWireBlock(Properties properties) {
        super(properties);
    }

    /**
     * The stub declares no properties; the game's wire declares its four sides and power.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return super.m_5573_(context);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
}
