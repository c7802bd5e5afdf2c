package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's platform-view registry (the engine can't be had here): the view
 * factories by view type, from which the engine makes a platform view when Dart asks for one.
 */
public class PlatformViewRegistry {
    public final Map<String, Object> factories = new HashMap<>();

    // False when a factory is already registered for the view type, as the engine answers.
    public boolean registerViewFactory(String viewType, Object factory) {
        if (factories.containsKey(viewType)) {
            return false;
        }
        factories.put(viewType, factory);
        return true;
    }
}
