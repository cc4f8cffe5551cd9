/*
 * Lets redstone wire hold a boolean waterlogged flag in its block state, so it can share a block
 * with the fluid Fluids.f_76193_. The flag is added to the state definition and starts false in
 * the default state. Placement sets it from the fluid already at the target position, and shape
 * updates carry it forward. While the flag is true, the block reports that fluid as its fluid
 * state and calls the level with that fluid on each update. Every injection runs at TAIL or
 * RETURN, so the vanilla code runs first and only the flag is added to its result.
 */
package net.bridania.simple_waterloggable_redstone.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedStoneWireBlock;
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

@Mixin(RedStoneWireBlock.class)
public abstract class RedstoneWireMixin extends Block implements SimpleWaterloggedBlock {

    /**
     * Every state read and write below uses this one property, so all of them depend on
     * addWaterloggedProperty having added it to the definition.
     */
    @Unique
    private static final BooleanProperty simple_Waterloggable_Redstone$WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Needed only because the class extends Block.
     */
    public RedstoneWireMixin(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"), remap = true)
    private void addWaterloggedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        // Runs after the vanilla properties are added, so the flag is appended alongside them.
        builder.m_61104_(simple_Waterloggable_Redstone$WATERLOGGED);
    }

    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void setWaterloggedDefault(BlockBehaviour.Properties settings, CallbackInfo ci) {
        // Builds on the default state the constructor has already set and changes only the flag to
        // false, so newly created wire starts dry and keeps the other defaults.
        this.m_49959_(this.m_49966_().m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, false));
    }

    @Override
    public @NonNull FluidState m_5888_(BlockState state) {
        // A dry state falls back to the parent's fluid state, so wire without the flag set behaves
        // as it does in vanilla.
        return state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED) ?
                Fluids.f_76193_.m_76068_(false) :
                super.m_5888_(state);
    }

    @Inject(method = "getStateForPlacement", at = @At("RETURN"), cancellable = true, remap = true)
    private void onGetStateForPlacement(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        BlockState state = cir.getReturnValue();
        // A null result means vanilla refused the placement, and it stays null.
        if (state != null) {
            // The fluid is read at the target position before the wire is there, so placing into
            // Fluids.f_76193_ gives true and placing anywhere else gives false.
            FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
            cir.setReturnValue(state.m_61124_(
                    simple_Waterloggable_Redstone$WATERLOGGED,
                    fluidState.m_76152_() == Fluids.f_76193_
            ));
        }
    }

    @Inject(method = "updateShape", at = @At("RETURN"), cancellable = true, remap = true)
    private void onGetStateForNeighbourUpdate(
            BlockState state,
            Direction facing,
            BlockState facingState,
            LevelAccessor level,
            BlockPos currentPos,
            BlockPos facingPos,
            CallbackInfoReturnable<BlockState> cir
    ) {
        // Checks the incoming state, not the returned one, so a waterlogged wire calls the level
        // with its position and the fluid on every neighbour change.
        if (state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)) {
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        BlockState returnState = cir.getReturnValue();
        // The flag is copied only when vanilla still returned this block. Any other block state it
        // returns passes through untouched, since that state may not have the flag.
        if (returnState.m_60713_(state.m_60734_())) {
            cir.setReturnValue(returnState.m_61124_(
                    simple_Waterloggable_Redstone$WATERLOGGED,
                    state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)
            ));
        }
    }
}
