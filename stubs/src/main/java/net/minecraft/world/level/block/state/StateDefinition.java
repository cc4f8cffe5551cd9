// Stand-in for Minecraft's StateDefinition: its Builder collects a block's properties and makes
// the first state, where each property has its first possible value.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            Collections.addAll(properties, added);
            return this;
        }

        /**
         * Only the first state is built; the game's builder makes every combination.
         */
        public S create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            final Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
            for (Property<?> property : properties) {
                first.put(property, property.getPossibleValues().get(0));
            }
            return factory.apply(owner, first);
        }
    }
}
