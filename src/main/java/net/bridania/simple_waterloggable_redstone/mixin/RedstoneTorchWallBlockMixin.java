/*
 * Merges into RedstoneWallTorchBlock and adds one boolean block-state property,
 * simple_Waterloggable_Redstone$WATERLOGGED. It is added when the state definition is built and
 * starts false in the default state. Placement and shape updates are handled by injections at
 * RETURN that rewrite the value the target method was about to return, rather than by overriding
 * those methods. Placement sets the property from the fluid at the target position, and shape
 * updates carry it over. When it is true, the fluid-state override reports a Fluids.f_76193_
 * state.
 */
package net.bridania.simple_waterloggable_redstone.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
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

@Mixin(RedstoneWallTorchBlock.class)
public abstract class RedstoneTorchWallBlockMixin extends Block implements SimpleWaterloggedBlock {

    @Unique
    private static final BooleanProperty simple_Waterloggable_Redstone$WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Present only so the class compiles as a Block subclass; Mixin does not merge this
     * constructor.
     */
    public RedstoneTorchWallBlockMixin(Properties settings) {
        super(settings);
    }

    // This will AddWaterloggedProperty
    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"), remap = true)
    private void addWaterloggedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo info) {
        // Runs after the wall torch's own properties are added, so the property exists before the
        // constructor handler sets its default.
        builder.m_61104_(
                simple_Waterloggable_Redstone$WATERLOGGED // This is the extra BlockState
        );
    }

    // This will DefaultWaterIsFalse
    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void setWaterloggedDefault(Properties settings, CallbackInfo ci) {
        // At the constructor tail, the default state is replaced with a copy that has only this
        // property changed, to false.
        this.m_49959_(this.m_49966_().m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, false));
    }

    // This will FluidStateOnWaterlogged
    @NonNull
    @Override
    public FluidState m_5888_(final BlockState state) {
        // Example: true gives Fluids.f_76193_.m_76068_(false); false gives the inherited fluid
        // state.
        return state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    // This will SetWaterlogIfPlacedInWater
    @Inject(
            method = "getStateForPlacement",
            at = @At(value = "RETURN"),
            cancellable = true,
            remap = true
    )
    private void onGetStateForPlacement(final BlockPlaceContext ctx, final CallbackInfoReturnable<BlockState> cir) {
        // The value getStateForPlacement is about to return; the injection is cancellable so it
        // can be replaced below.
        final BlockState original = cir.getReturnValue();

        // Null is left alone, so a refused placement stays refused. Otherwise the property is true
        // only when the fluid type at ctx.m_8083_() is the very Fluids.f_76193_ object.
        if (original != null) {
            final boolean isWater = ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == Fluids.f_76193_;
            cir.setReturnValue(original.m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, isWater));
        }
    }

    // This will AddWaterIfWaterlogged
    @Inject(
            method = "updateShape",
            at = @At(value = "RETURN"),
            cancellable = true,
            remap = true
    )
    private void onGetStateForNeighbourUpdate(final BlockState state, final Direction facing, final BlockState facingState, final LevelAccessor levelAccessor, final BlockPos currentPos, final BlockPos facingPos, final CallbackInfoReturnable<BlockState> cir) {
        // Runs at RETURN but tests the incoming state, so it applies even when updateShape returns
        // another block.
        if (state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)) {
            levelAccessor.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }

        // The updateShape result, which this handler may replace.
        final BlockState returnState = cir.getReturnValue();

        // Null is guarded here, and the old value is copied back only onto the same block, since a
        // different block may lack the property; otherwise the original return value stands.
        if (returnState != null && returnState.m_60713_(state.m_60734_())) {
            cir.setReturnValue(returnState.m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)));
        }
    }
}
