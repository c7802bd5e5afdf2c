package unnamed;

/**
 * An R8-merged callback of a capture session's image output; kind 1 is the one a CaptureSessionBuilder
 * gives each output (TaskRunnable kind 28).
 */
public final class OutputCallback {
    public final CaptureSessionBuilder builder;
    public final int kind;
    public final ImageOutput output;

    public OutputCallback(CaptureSessionBuilder builder, int kind, ImageOutput output) {
        this.builder = builder;
        this.kind = kind;
        this.output = output;
    }
}
