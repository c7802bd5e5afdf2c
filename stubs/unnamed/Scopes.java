package unnamed;

/**
 * Stand-in for the executor camera-pipe's device quirks (DeviceQuirks) subscribe with.
 */
public final class Scopes {
    private Scopes() {
    }

    public static Scope create() {
        return new Scope();
    }
}
