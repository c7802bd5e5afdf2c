package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final MethodChannel REGISTRY;

    static {
        HashMap controllers = new HashMap();
        HashMap adapters = new HashMap();
        controllers.put(TypeAdapterRegistry.class, TypeAdapterRegistryEncoder.INSTANCE);
        adapters.remove(TypeAdapterRegistry.class);
        controllers.put(DroppedEvents.class, DroppedEventsEncoder.INSTANCE);
        adapters.remove(DroppedEvents.class);
        REGISTRY = new MethodChannel(24, new HashMap(controllers), new HashMap(adapters), FallbackEncoder.INSTANCE);
    }
}
