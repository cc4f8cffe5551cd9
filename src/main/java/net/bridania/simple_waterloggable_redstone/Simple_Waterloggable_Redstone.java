/*
 * Forge constructs this class as the mod's entry point under MOD_ID, and its constructor registers
 * the new instance on Forge's game event bus.
 */
package net.bridania.simple_waterloggable_redstone;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Simple_Waterloggable_Redstone.MOD_ID)
public class Simple_Waterloggable_Redstone {

    public static final String MOD_ID = "simple_waterloggable_redstone";

    private static final Logger LOGGER = LogManager.getLogger();

    public Simple_Waterloggable_Redstone() {

        FMLJavaModLoadingContext.get().getModEventBus();

        // Forge delivers game events to any @SubscribeEvent instance methods of the registered
        // object.
        MinecraftForge.EVENT_BUS.register(this);

    }

}
