/*
 * Checks that the mod's mixins make nine redstone parts waterloggable. Each part should hold water
 * when placed in water and stay dry when placed dry. A new default state should be dry, and a
 * placement with nothing below should still be refused. A neighbour update in water should
 * schedule a water tick, keeping the block while something is below and turning it to air once
 * nothing is. Every case is built through Start's block, level and place, and each call makes a
 * new block and level, so tests share no state apart from the loaded mod.
 */
package net.bridania.simple_waterloggable_redstone.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.bridania.simple_waterloggable_redstone.Simple_Waterloggable_Redstone;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;

/** Runs under the agent of stubs/, so every block here is the game's block with the mod's mixin applied. */
class WaterloggedRedstoneTest {

    @Test
    void modLoadsAndRegistersOnTheGameEventBus() throws Exception {
        // Start.load throws IllegalStateException unless some META-INF/mods.toml on the class path
        // lists the mod's id, so this also checks that file.
        final Object mod = Start.load(Simple_Waterloggable_Redstone.class);

        assertTrue(((EventBus) MinecraftForge.EVENT_BUS).isRegistered(mod));
    }

    @ParameterizedTest
    @ValueSource(strings = {"wire", "repeater", "comparator", "torch", "wall_torch", "lever", "button", "pressure_plate", "weighted_pressure_plate"})
    void holdsWaterOnlyWherePlacedInWater(String name) {
        final Block block = Start.block(name);

        // Only the text before ", after" is compared, which is "waterlogged=..., fluid ..."; the
        // update result and the ticks in water are checked by the last test.
        assertEquals("waterlogged=true, fluid water", Start.place(block, "water").split(", after")[0]);
        // The whole string is compared here. The state prints as the block's simple class name
        // followed by its values, and the empty list shows that no water tick was scheduled on dry
        // ground.
        assertEquals("waterlogged=false, fluid empty, after a neighbour update " + block + "{waterlogged=false}, water ticks []",
                Start.place(block, "dry"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"wire", "repeater", "comparator", "torch", "wall_torch", "lever", "button", "pressure_plate", "weighted_pressure_plate"})
    void newBlockIsDry(String name) {
        assertEquals(false, Start.block(name).m_49966_().m_61143_(BlockStateProperties.f_61362_));
    }

    @ParameterizedTest
    @ValueSource(strings = {"wire", "repeater", "comparator", "torch", "wall_torch", "lever", "button", "pressure_plate", "weighted_pressure_plate"})
    void refusedPlacementStaysRefused(String name) {
        // With nothing below SPOT, the stub's placement returns null and place reports a refusal
        // before setting anything, so this passes only if the mixin passes that null through.
        assertEquals("placement refused", Start.place(Start.block(name), "unsupported"));
    }

    /** The standing torch's mixin covers placement and fluid only. */
    @ParameterizedTest
    @ValueSource(strings = {"wire", "repeater", "comparator", "wall_torch", "lever", "button", "pressure_plate", "weighted_pressure_plate"})
    void neighbourUpdateTicksTheWaterAndLeavesAnotherBlockAsItIs(String name) {
        final Block block = Start.block(name);
        final Level level = Start.level("water");
        final BlockPos below = Start.SPOT.below();
        final BlockState placed = block.m_5573_(new BlockPlaceContext(level, Start.SPOT));
        // The one tick expected per update: water at SPOT with a delay of 5.
        final Level.FluidTick waterTick = new Level.FluidTick(Start.SPOT, Fluids.f_76193_, 5);

        // The placed state is never stored at SPOT; the update reads only the block below, which
        // the water level set, so the block is kept.
        final BlockState kept = block.m_7417_(placed, Direction.DOWN, level.getBlockState(below), level, Start.SPOT, below);
        assertEquals(true, kept.m_61143_(BlockStateProperties.f_61362_));
        assertEquals(List.of(waterTick), level.fluidTicks);

        // Taking away the support makes the stub's update return air, yet a second, equal water
        // tick is still expected.
        level.setBlock(below, Blocks.AIR.m_49966_());
        final BlockState broken = block.m_7417_(placed, Direction.DOWN, level.getBlockState(below), level, Start.SPOT, below);
        assertTrue(broken.m_60713_(Blocks.AIR));
        assertEquals(List.of(waterTick, waterTick), level.fluidTicks);
    }
}
