// Stand-in for Minecraft's Blocks, with air: what a spot holds when nothing is there.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = new AirBlock(new BlockBehaviour.Properties());
}
