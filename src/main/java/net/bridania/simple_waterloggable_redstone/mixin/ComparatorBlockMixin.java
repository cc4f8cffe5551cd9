/*
 * Merges into ComparatorBlock and adds one boolean block-state property,
 * simple_Waterloggable_Redstone$WATERLOGGED, that rides along with the comparator's own state. It
 * joins the state definition at build time and starts false in the default state. On placement it
 * is set according to the fluid found at the target position, and it survives neighbour-driven
 * shape updates that keep the block. When true, the block's fluid state becomes one derived from
 * Fluids.f_76193_.
 */
package net.bridania.simple_waterloggable_redstone.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComparatorBlock;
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

@Mixin(ComparatorBlock.class)
public abstract class ComparatorBlockMixin extends Block implements SimpleWaterloggedBlock {

    @Unique
    private static final BooleanProperty simple_Waterloggable_Redstone$WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Present so the class compiles as a Block subclass; Mixin does not merge mixin constructors
     * into the target.
     */
    public ComparatorBlockMixin(Properties settings) {
        super(settings);
    }
    //this will AddWaterLoggedProperty
    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"), remap = true)
    private void addWaterloggedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo info) {
        // Added at the tail so ComparatorBlock's own properties are already in the builder; the
        // default-state change below relies on this property being part of the definition.
        builder.m_61104_(
                simple_Waterloggable_Redstone$WATERLOGGED // This is the extra BlockState
        );
    }
    // This will DefaultWaterIsFalse
    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void setWaterloggedDefault(Properties settings, CallbackInfo ci) {
        // Executes after the target constructor finishes, so its default state is replaced by a
        // copy with only this property set to false; the parameter list mirrors the constructor
        // for Mixin's matching.
        this.m_49959_(this.m_49966_().m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, false));
    }
    // This will FluidStateOnWaterlogged
    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState state) {
        // Example: property true returns Fluids.f_76193_.m_76068_(false); property false returns
        // whatever the inherited method gives.
        return state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
    // This will SetWaterlogIfPlacedInWater
    @Override
    @SuppressWarnings("deprecation")
    public BlockState m_5573_(@NonNull final BlockPlaceContext ctx) {
        final BlockState original = super.m_5573_(ctx);

        // Null from the parent passes straight through. Otherwise the property is true only if the
        // fluid type at ctx.m_8083_() is the same object as Fluids.f_76193_.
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
    @SuppressWarnings("deprecation")
    public BlockState m_7417_(final @NonNull BlockState state,
                              final @NonNull Direction direction,
                              final @NonNull BlockState facingState,
                              final @NonNull LevelAccessor levelAccessor,
                              final @NonNull BlockPos currentPos,
                              final @NonNull BlockPos facingPos) {
        // The parent builds the updated state from the unchanged inputs before anything here runs.
        final BlockState returnState = super.m_7417_(state, direction, facingState, levelAccessor, currentPos, facingPos);

        // Checks the old state, so a true property triggers this call even when the parent swapped
        // in another block.
        if (state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED)) {
            levelAccessor.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }

        // Copies the old value back only when the result is still this block, because a different
        // block may not define the property; a comparator that was true stays true.
        if (returnState.m_60713_(state.m_60734_())) {
            return returnState.m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED));
        }

        return returnState;
    }
}
