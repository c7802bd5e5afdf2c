package unnamed;

/**
 * Stand-in for CameraX's surface-result listener that completes a completer (kind 3).
 */
public final class SurfaceResultListener {
    public final int kind;
    public final FutureCompleter completer;

    public SurfaceResultListener(int kind, FutureCompleter completer) {
        this.kind = kind;
        this.completer = completer;
    }
}
