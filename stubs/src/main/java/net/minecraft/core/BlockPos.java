// Stand-in for Minecraft's BlockPos: a block's position in the level.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    /** The position one block down. */
    public BlockPos below() {
        return new BlockPos(x, y - 1, z);
    }
}
