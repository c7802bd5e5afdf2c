package unnamed;

/**
 * Stand-in for CameraX camera2's Camera2ImplConfig.Builder as CaptureRequestApplier uses it: the
 * options collected so far. kind tells which builder it plays.
 */
public final class OptionCollector {
    public final int kind;
    public final MutableOptions options = MutableOptions.create();

    public OptionCollector(int kind) {
        this.kind = kind;
    }
}
