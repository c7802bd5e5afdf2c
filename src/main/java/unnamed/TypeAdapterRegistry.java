/*
 * Builds a shared MethodChannel that holds an encoder table for two classes, which is built once
 * when the class loads.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final MethodChannel REGISTRY;

    static {
        HashMap objectEncoders = new HashMap();
        HashMap valueEncoders = new HashMap();
        objectEncoders.put(TypeAdapterRegistry.class, TypeAdapterRegistryEncoder.INSTANCE);
        // Each put is paired with a remove, so a class is never registered in both maps.
        valueEncoders.remove(TypeAdapterRegistry.class);
        objectEncoders.put(DroppedEvents.class, DroppedEventsEncoder.INSTANCE);
        valueEncoders.remove(DroppedEvents.class);
        REGISTRY = new MethodChannel(24, new HashMap(objectEncoders), new HashMap(valueEncoders), FallbackEncoder.INSTANCE);
    }
}
