// Stand-in for Minecraft's ButtonBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class ButtonBlock extends Block {

    public ButtonBlock(boolean sensitive, Properties properties) {
        super(properties);
    }

    /**
     * The stub declares no properties; the game's button declares face, facing and powered.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }
}
