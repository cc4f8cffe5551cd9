// Stand-in for Minecraft's LeverBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class LeverBlock extends Block {

    public LeverBlock(Properties properties) {
        super(properties);
    }

    /**
     * The stub declares no properties; the game's lever declares face, facing and powered.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }
}
