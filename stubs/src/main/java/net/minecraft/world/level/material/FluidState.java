// Stand-in for Minecraft's FluidState: which fluid fills a spot, and whether it is falling.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    private final boolean falling;

    public FluidState(Fluid type, boolean falling) {
        this.type = type;
        this.falling = falling;
    }

    public Fluid m_76152_() {
        return type;
    }

    @Override
    public String toString() {
        return falling ? "falling " + type : type.toString();
    }
}
