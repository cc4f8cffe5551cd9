// Stand-in for Minecraft's FlowingFluid: a fluid that has sources, such as water.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {

    public FlowingFluid(String name, int tickDelay) {
        super(name, tickDelay);
    }

    /** The still source state of this fluid. */
    public FluidState m_76068_(boolean falling) {
        return new FluidState(this, falling);
    }
}
