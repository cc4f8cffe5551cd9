/*
 * Merges into ButtonBlock and gives it one extra boolean block-state property, held in
 * simple_Waterloggable_Redstone$WATERLOGGED. The property is registered when the state definition
 * is built and set to false in the default state after construction. Placement sets it from the
 * fluid at the target position, and shape updates that return the same block keep it. While it is
 * true, the fluid-state method reports a Fluids.f_76193_ state instead of the inherited one.
 */
package net.bridania.simple_waterloggable_redstone.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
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

@Mixin(ButtonBlock.class)
public abstract class ButtonBlockMixin extends Block implements SimpleWaterloggedBlock {

    @Unique
    private static final BooleanProperty simple_Waterloggable_Redstone$WATERLOGGED = BlockStateProperties.f_61362_;

    public ButtonBlockMixin(Properties settings) {
        super(settings);
    }

    // This will AddWaterloggedProperty
    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"), remap = true)
    private void addWaterloggedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo info) {
        // Appended at the tail, after ButtonBlock has added its own properties; the default-state
        // call below needs the property to exist in this definition.
        builder.m_61104_(
                simple_Waterloggable_Redstone$WATERLOGGED // This is the extra BlockState
        );
    }
    // This will DefaultWaterIsFalse
    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void setWaterloggedDefault(boolean wooden, Properties settings, CallbackInfo ci) {
        // Runs at the constructor tail so it overrides the default state ButtonBlock registered,
        // changing only this property to false; the handler repeats the constructor's boolean and
        // Properties parameters so Mixin can match it.
        this.m_49959_(this.m_49966_().m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, false));
    }
    // This will FluidStateOnWaterlogged
    @NonNull
    @Override
    public FluidState m_5888_(final BlockState state) {
        // A state whose property is true yields Fluids.f_76193_.m_76068_(false); a false one falls
        // through to the inherited fluid state.
        return state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
    // This will SetWaterlogIfPlacedInWater
    @Override
    public BlockState m_5573_(@NonNull final BlockPlaceContext ctx) {
        final BlockState original = super.m_5573_(ctx);
        
        // A null from the parent is returned unchanged. Otherwise the property becomes true only
        // when the fluid type at ctx.m_8083_() is the very Fluids.f_76193_ object, compared by
        // reference, so any other fluid gives false.
        if (original != null) {
            return original.m_61124_(
                    simple_Waterloggable_Redstone$WATERLOGGED,
                    ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == Fluids.f_76193_
            );
        }
        
        return null;
    }
    // This will AddWaterIfWaterlogged
    @NonNull
    @Override
    public BlockState m_7417_(final @NonNull BlockState state,
                              final @NonNull Direction direction,
                              final @NonNull BlockState facingState,
                              final @NonNull LevelAccessor levelAccessor,
                              final @NonNull BlockPos currentPos,
                              final @NonNull BlockPos facingPos) {
        final BlockState returnState = super.m_7417_(state, direction, facingState, levelAccessor, currentPos, facingPos);
        
        // Tested on the incoming state rather than the parent's result, so this still runs when
        // the parent returns a different block.
        if (state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)) {
            levelAccessor.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }
        
        // The old value is copied back only onto a state of the same block, since another block
        // may lack this property; for example, true in and a button out gives true.
        if (returnState.m_60713_(state.m_60734_())) {
            return returnState.m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED));
        }
        
        return returnState;
    }
}
