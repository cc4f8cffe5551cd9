// Stand-in for Minecraft's Fluid: a named fluid that ticks at its own delay.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final String name;
    private final int tickDelay;

    public Fluid(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }

    public int m_6718_(LevelReader level) {
        return tickDelay;
    }

    /** The fluid's plain state, neither falling nor flowing. */
    public FluidState defaultFluidState() {
        return new FluidState(this, false);
    }

    @Override
    public String toString() {
        return name;
    }
}
