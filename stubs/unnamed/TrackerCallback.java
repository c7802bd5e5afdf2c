package unnamed;

/**
 * Stand-in for the observer camera-core's device quirks (TrackerInitializer) register: it hands each
 * quirk settings value to block. kind tells which lambda it plays.
 */
public final class TrackerCallback {
    public final int kind;
    public final TrackerSetup block;

    public TrackerCallback(int kind, TrackerSetup block) {
        this.kind = kind;
        this.block = block;
    }

    public void accept(Object settings) {
        this.block.accept(settings);
    }
}
