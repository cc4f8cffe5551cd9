// Stand-in for Minecraft's BooleanProperty: a property that is true or false, in that order.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {

    public BooleanProperty(String name) {
        super(name, List.of(true, false));
    }
}
