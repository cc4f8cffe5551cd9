// Stand-in for Minecraft's StateHolder: the values of an owner's properties. Setting a value
// gives a new state; a property that the owner lacks cannot be read or set.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    /** The state of the same owner with these values. */
    protected abstract S withValues(Map<Property<?>, Comparable<?>> values);

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return (T) valueOf(property, "get");
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        // Unlike Minecraft, this stub does not reject a value outside the property's possible
        // values.
        valueOf(property, "set");
        final Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return withValues(changed);
    }

    private Comparable<?> valueOf(Property<?> property, String action) {
        final Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot " + action + " property " + property + " as it does not exist in " + owner);
        }
        return value;
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
