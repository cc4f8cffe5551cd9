/*
 * Merges into RedstoneTorchBlock and adds one boolean block-state property,
 * simple_Waterloggable_Redstone$WATERLOGGED. It is registered when the state definition is built
 * and false in the default state. On placement it is set from the fluid at the target position.
 * While it is true, the fluid-state method returns a Fluids.f_76193_ state.
 */
package net.bridania.simple_waterloggable_redstone.mixin;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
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

@Mixin(RedstoneTorchBlock.class)
public abstract class RedstoneTorchBlockMixin extends Block implements SimpleWaterloggedBlock {

    @Unique
    private static final BooleanProperty simple_Waterloggable_Redstone$WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Needed only so the class compiles as a Block subclass; Mixin does not merge it.
     */
    public RedstoneTorchBlockMixin(Properties settings) {
        super(settings);
    }

    // This will AddWaterloggedProperty
    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"), remap = true)
    private void addWaterloggedProperty(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo info) {
        // Appended after the torch's own properties, so the default-state change below can set
        // this property.
        builder.m_61104_(
                simple_Waterloggable_Redstone$WATERLOGGED // This is the extra BlockState
        );
    }

    // This will DefaultWaterIsFalse
    @Inject(method = "<init>", at = @At("TAIL"), remap = true)
    private void setWaterloggedDefault(Properties settings, CallbackInfo ci) {
        // Runs after the torch constructor has set its default state and replaces it with a copy
        // whose property is false.
        this.m_49959_(this.m_49966_().m_61124_(simple_Waterloggable_Redstone$WATERLOGGED, false));
    }
    // This will FluidStateOnWaterlogged
    @NonNull
    @Override
    public FluidState m_5888_(final BlockState state) {
        // Property true yields Fluids.f_76193_.m_76068_(false); property false yields the
        // inherited fluid state.
        return state.m_61143_(simple_Waterloggable_Redstone$WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
    // This will SetWaterlogIfPlacedInWater
    @Override
    public BlockState m_5573_(@NonNull final BlockPlaceContext ctx) {
        final BlockState original = super.m_5573_(ctx);

        // A null from the parent is returned as is. Otherwise the property is true only when the
        // fluid type at ctx.m_8083_() is identical to Fluids.f_76193_.
        if (original != null) {
            return original.m_61124_(
                    simple_Waterloggable_Redstone$WATERLOGGED,
                    ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == Fluids.f_76193_
            );
        }

        return null;
    }
}
