// Stand-in for Minecraft's ComparatorBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class ComparatorBlock extends Block {

    public ComparatorBlock(Properties properties) {
        super(properties);
    }

    /**
     * The stub declares no properties; the game's comparator declares facing, mode and powered.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }
}
