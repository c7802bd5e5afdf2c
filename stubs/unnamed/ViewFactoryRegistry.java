package unnamed;

import java.util.HashMap;

/** Stand-in for the Flutter engine's registry of platform-view factories, by view type (the engine can't be had here). */
public final class ViewFactoryRegistry {
    public final HashMap<String, Object> factories = new HashMap<>();
}
