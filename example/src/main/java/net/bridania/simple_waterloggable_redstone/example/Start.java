package net.bridania.simple_waterloggable_redstone.example;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.bridania.simple_waterloggable_redstone.Simple_Waterloggable_Redstone;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.WeightedPressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The start, run under the agent of stubs/ as the host's part: loads the mod as Forge would, then
 * for each pair of a block and a spot on the command line places the block in a stand-in level
 * and prints what the mod's mixins made of it.
 */
public final class Start {

    /**
     * Every block is placed here and rests on (0, 63, 0); the tests build their levels around this
     * same spot.
     */
    static final BlockPos SPOT = new BlockPos(0, 64, 0);

    /**
     * These are suppliers, so each lookup builds a new block and no run shares one. Map.of keeps
     * no fixed order, so the usage text may list the names in any order.
     */
    static final Map<String, Supplier<Block>> BLOCKS = Map.of(
            "wire", () -> new RedStoneWireBlock(new Properties()),
            "repeater", () -> new RepeaterBlock(new Properties()),
            "comparator", () -> new ComparatorBlock(new Properties()),
            "torch", () -> new RedstoneTorchBlock(new Properties()),
            "wall_torch", () -> new RedstoneWallTorchBlock(new Properties()),
            "lever", () -> new LeverBlock(new Properties()),
            "button", () -> new ButtonBlock(false, new Properties()),
            "pressure_plate", () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, new Properties()),
            "weighted_pressure_plate", () -> new WeightedPressurePlateBlock(15, new Properties()));

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // Arguments come in pairs of a block and a spot. No arguments, or an odd count, prints the
        // usage and exits with status 2.
        if (args.length == 0 || args.length % 2 != 0) {
            System.err.println("usage: Start (<block> <water|dry|unsupported>)... with a block of " + BLOCKS.keySet());
            System.exit(2);
        }
        // This fails before any pair runs when no mods.toml on the class path lists the mod.
        load(Simple_Waterloggable_Redstone.class);
        for (int i = 0; i < args.length; i += 2) {
            // An unknown block or spot name throws here and ends the run, so later pairs are never
            // placed.
            System.out.println(args[i] + " " + args[i + 1] + ": " + place(block(args[i]), args[i + 1]));
        }
    }

    /** Constructs a @Mod class as Forge does, once a mods.toml on the class path lists its mod id. */
    static Object load(Class<?> modClass) throws Exception {
        // A class without @Mod gives null here, and this line then fails with a
        // NullPointerException.
        final String modId = modClass.getAnnotation(Mod.class).value();
        // Every mods.toml on the class path is read. The first one that lists the id constructs
        // the mod, so it is constructed at most once.
        for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            try (InputStream in = modsToml.openStream()) {
                final List<Config> mods = new TomlParser().parse(in).get("mods");
                if (mods.stream().anyMatch(mod -> modId.equals(mod.get("modId")))) {
                    return FMLJavaModLoadingContext.construct(modClass);
                }
            }
        }
        throw new IllegalStateException("no META-INF/mods.toml lists the mod " + modId);
    }

    static Block block(String name) {
        final Supplier<Block> block = BLOCKS.get(name);
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + name + ", not one of " + BLOCKS.keySet());
        }
        return block.get();
    }

    /** A level with a block below SPOT unless the spot is unsupported, and with water at SPOT if it is water. */
    static Level level(String spot) {
        final Level level = new Level();
        // The spot name is checked before the level is touched.
        if (!spot.equals("water") && !spot.equals("dry") && !spot.equals("unsupported")) {
            throw new IllegalArgumentException("unknown spot " + spot + ", not water, dry or unsupported");
        }
        if (!spot.equals("unsupported")) {
            // Any block other than air counts as support, so a plain block's default state is
            // enough.
            level.setBlock(SPOT.below(), new Block(new Properties()).m_49966_());
        }
        if (spot.equals("water")) {
            // The water goes at SPOT itself, where the block will be placed, and not below it.
            level.setWater(SPOT);
        }
        return level;
    }

    /** Places the block at SPOT of a new level, then updates it from the block below. */
    static String place(Block block, String spot) {
        final Level level = level(spot);
        // Null means the placement was refused, as on an unsupported spot.
        final BlockState placed = block.m_5573_(new BlockPlaceContext(level, SPOT));
        if (placed == null) {
            return "placement refused";
        }
        // The level holds the placed state before the neighbour update runs.
        level.setBlock(SPOT, placed);
        // The update comes from below, with the supporting block as the neighbour. On a water spot
        // it records a water tick in level.fluidTicks.
        final BlockState updated = block.m_7417_(placed, Direction.DOWN, level.getBlockState(SPOT.below()), level, SPOT, SPOT.below());
        // The tests compare this text. For example, a dry repeater gives "waterlogged=false, fluid
        // empty, after a neighbour update RepeaterBlock{waterlogged=false}, water ticks []".
        return "waterlogged=" + placed.m_61143_(BlockStateProperties.f_61362_) + ", fluid " + block.m_5888_(placed)
                + ", after a neighbour update " + updated + ", water ticks " + level.fluidTicks;
    }
}
