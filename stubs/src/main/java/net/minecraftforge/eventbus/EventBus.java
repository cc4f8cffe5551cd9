// Stand-in for Forge's EventBus: it keeps what is registered on it.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Object> registered = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Unlike Forge, this stub only records the target and subscribes no handlers.
        registered.add(target);
    }

    public boolean isRegistered(Object target) {
        return registered.contains(target);
    }
}
