// Stand-in for Minecraft's WeightedPressurePlateBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class WeightedPressurePlateBlock extends Block {

    /**
     * Ignores the maximum weight and declares no power property, unlike the game's plate.
     */
    public WeightedPressurePlateBlock(int maxWeight, Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }
}
