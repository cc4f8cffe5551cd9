// Stand-in for Minecraft's Block: it builds its state definition through m_7926_ and registers
// the first state as its default. Like the game's redstone parts, a block here cannot be placed
// where nothing is below the spot.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        final StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.m_49959_(builder.create(BlockState::new));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return context.m_43725_().hasSupportBelow(context.m_8083_()) ? this.m_49966_() : null;
    }

    /**
     * This prints the class name only; the game's Block prints Block{registry name}.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
