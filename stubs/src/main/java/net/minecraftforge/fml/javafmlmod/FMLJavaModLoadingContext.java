// Stand-in for Forge's FMLJavaModLoadingContext: while a mod's @Mod class is constructed, get()
// answers with that mod's context and its own mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final ThreadLocal<FMLJavaModLoadingContext> CONSTRUCTING = new ThreadLocal<>();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return CONSTRUCTING.get();
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Constructs a mod's @Mod class as Forge does, with a context of its own answering get() meanwhile. */
    public static Object construct(Class<?> modClass) throws ReflectiveOperationException {
        CONSTRUCTING.set(new FMLJavaModLoadingContext());
        try {
            return modClass.getConstructor().newInstance();
        } finally {
            CONSTRUCTING.remove();
        }
    }
}
