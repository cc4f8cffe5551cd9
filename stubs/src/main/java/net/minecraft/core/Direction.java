// Stand-in for Minecraft's Direction, with the one side that the stand-in blocks rest on.
package net.minecraft.core;

public enum Direction {
    /**
     * Only DOWN exists here; the game's Direction has all six sides.
     */
    DOWN
}
