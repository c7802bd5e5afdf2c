package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Stand-in for the Flutter engine's frame-timing holder (the engine can't be had here): the frame period
 * that the display listener keeps in step with the refresh rate, and the engine bridge it reports to.
 */
public final class FrameTiming {
    public long periodNanos;
    public final FlutterJNI jni;

    public FrameTiming(FlutterJNI jni) {
        this.jni = jni;
    }
}
