package unnamed;

/** Stand-in for the Flutter engine's shared platform-view state, one instance per process (the engine can't be had here). */
public final class ViewStateRegistry {
    public static ViewStateRegistry instance;
    public final int kind;

    public ViewStateRegistry(int kind) {
        this.kind = kind;
    }
}
