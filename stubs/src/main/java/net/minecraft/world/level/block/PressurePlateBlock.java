// Stand-in for Minecraft's PressurePlateBlock, with the sensitivity its constructor takes.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class PressurePlateBlock extends Block {

    public enum Sensitivity {
        EVERYTHING,
        MOBS
    }

    /**
     * Ignores the sensitivity and declares no powered property, unlike the game's plate.
     */
    public PressurePlateBlock(Sensitivity sensitivity, Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }
}
