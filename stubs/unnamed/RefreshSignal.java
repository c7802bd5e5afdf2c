package unnamed;

/**
 * Stand-in for the signal that BackgroundTaskCoroutine (kind 8) emits to ask for a refresh.
 */
public final class RefreshSignal {
    public static final RefreshSignal INSTANCE = new RefreshSignal();

    private RefreshSignal() {
    }
}
