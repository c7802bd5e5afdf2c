package unnamed;

/** Stand-in for the Flutter engine's accessibility delegate of platform views (the engine can't be had here). */
public final class AccessibilityEventsRelay {
    public io.flutter.view.AccessibilityBridge bridge;
}
