/*
 * Lets weighted pressure plates hold a boolean waterlogged flag so they can share a block with the
 * fluid Fluids.f_76193_. As in the other block mixins, the flag is added to the state definition
 * and defaults to false in the constructor. Here, though, placement and neighbour shape updates
 * are overridden directly: each calls the parent method first and then adjusts its result. A true
 * flag makes the plate report that fluid and pass it to the level on each shape update.
 */
package net.bridania.simple_waterloggable_redstone.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.WeightedPressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WeightedPressurePlateBlock.class)
public abstract class WeightedPressurePlateBlockMixin extends Block implements SimpleWaterloggedBlock {

    /**
     * All the state reads and writes below go through this property, which addWaterloggedProperty
     * puts in the definition.
     */
    @Unique
    private static final BooleanProperty simple_Waterloggable_Redstone$WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Present only because the class extends Block.
     */
    public WeightedPressurePlateBlockMixin(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"), remap = true)
    private void addWaterloggedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        builder.m_61104_(simple_Waterloggable_Redstone$WATERLOGGED);
    }

    /**
     * The handler's parameters match the plate's constructor, an int followed by the properties,
     * which an injection into that constructor needs.
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void setWaterloggedDefault(int maxWeight, BlockBehaviour.Properties settings, CallbackInfo ci) {
        // Only the flag changes, so the default state set in the constructor keeps its other
        // values.
        this.m_49959_(this.m_49966_()
                .m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, false));
    }

    @Override
    public @NonNull FluidState m_5888_(BlockState state) {
        // Plates that are not waterlogged report the parent's fluid state.
        return state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED) ?
                Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }


    @Override
    public BlockState m_5573_(@NonNull BlockPlaceContext ctx) {
        // The parent decides whether placement is allowed; only a non-null result gets the flag.
        BlockState state = super.m_5573_(ctx);
        if (state != null) {
            return state.m_61124_(
                    simple_Waterloggable_Redstone$WATERLOGGED,
                    ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == Fluids.f_76193_
            );
        }
        // Placement refused by the parent stays refused.
        return null;
    }


    @Override
    public @NonNull BlockState m_7417_(
            @NonNull BlockState state,
            @NonNull Direction direction,
            @NonNull BlockState neighborState,
            @NonNull LevelAccessor level,
            @NonNull BlockPos pos,
            @NonNull BlockPos neighborPos
    ) {
        // The parent's result is computed before anything else, so the flag is layered on top of
        // vanilla's decision.
        BlockState returnState = super.m_7417_(state, direction, neighborState, level, pos, neighborPos);

        // Reads the flag from the state before the update, so a waterlogged plate calls the level
        // with its position and the fluid on every neighbour change.
        if (state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        // The flag is carried over only while the parent still returns a plate of this block. For
        // example, a waterlogged plate that stays in place keeps true.
        if (returnState.m_60713_(state.m_60734_())) {
            return returnState.m_61124_(
                    simple_Waterloggable_Redstone$WATERLOGGED,
                    state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)
            );
        }

        // States of other blocks from the parent are returned unchanged.
        return returnState;
    }
}
