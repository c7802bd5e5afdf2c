package unnamed;

/**
 * Stand-in for the Flutter engine's frame-timing holder (the engine can't be had here): the frame period
 * that the display listener keeps in step with the refresh rate, and the engine bridge it reports to.
 */
public final class FrameTiming {
    public long periodNanos;
    public final Object jni;

    public FrameTiming(Object jni) {
        this.jni = jni;
    }
}
