package unnamed;

/** Stand-in for the Flutter engine's platform-view interface (the engine can't be had here). */
public interface PlatformViewEntry {
}
