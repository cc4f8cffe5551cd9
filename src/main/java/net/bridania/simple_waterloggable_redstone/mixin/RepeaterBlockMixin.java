/*
 * Lets repeaters hold a boolean waterlogged flag so they can share a block with the fluid
 * Fluids.f_76193_. The flag is appended to the state definition, and the default state built in
 * the constructor sets it to false. The returned state at placement takes the flag from the fluid
 * at the target position. After each neighbour-driven shape update, the incoming state's flag is
 * copied onto vanilla's result. A true flag makes the block report that fluid as its fluid state
 * and pass the fluid to the level on each update.
 */
package net.bridania.simple_waterloggable_redstone.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RepeaterBlock.class)
public abstract class RepeaterBlockMixin extends Block implements SimpleWaterloggedBlock {


    /**
     * The single property that every injection and override below reads or writes. It must be in
     * the definition before any state is queried with it.
     */
    @Unique
    private static final BooleanProperty simple_Waterloggable_Redstone$WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Exists only because the class extends Block.
     */
    public RepeaterBlockMixin(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"), remap = true)
    private void addWaterloggedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        // Runs at TAIL, after the repeater's own properties are in the builder.
        builder.m_61104_(simple_Waterloggable_Redstone$WATERLOGGED);
    }

    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void setWaterloggedDefault(BlockBehaviour.Properties settings, CallbackInfo ci) {
        // Keeps whatever the constructor put in the default state and sets only the flag to false.
        this.m_49959_(this.m_49966_()
                .m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, false));
    }


    @Override
    public @NonNull FluidState m_5888_(BlockState state) {
        // A repeater without the flag set returns the parent's fluid state unchanged.
        return state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED) ?
                Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Inject(method = "getStateForPlacement", at = @At("RETURN"), cancellable = true, remap = true)
    private void onGetStateForPlacement(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        BlockState state = cir.getReturnValue();
        // When vanilla returned null to refuse placement, the result is left null.
        if (state != null) {

            // For example, placing into a position holding Fluids.f_76193_ gives isWater true. Any
            // other fluid, or none, gives false.
            boolean isWater = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
            cir.setReturnValue(state.m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, isWater));
        }
    }

    @Inject(method = "updateShape", at = @At("RETURN"), cancellable = true, remap = true)
    private void onGetStateForNeighbourUpdate(
            BlockState blockState,
            Direction direction,
            BlockState neighbourState,
            LevelAccessor levelAccessor,
            BlockPos currentPos,
            BlockPos neighbourPos,
            CallbackInfoReturnable<BlockState> cir
    ) {
        // Uses the state from before the update, so the level call happens whenever that state was
        // waterlogged, whatever vanilla returns.
        if (blockState.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)) {
            levelAccessor.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }
        BlockState returnState = cir.getReturnValue();
        // A null result, or a state of another block, is passed through as is. The flag is written
        // only onto this repeater's own state.
        if (returnState != null && returnState.m_60713_(blockState.m_60734_())) {
            cir.setReturnValue(returnState.m_61124_(
                    simple_Waterloggable_Redstone$WATERLOGGED,
                    blockState.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)
            ));
        }
    }

}
