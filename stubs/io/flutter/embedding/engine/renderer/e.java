package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

/** Stand-in for the Flutter engine's renderer (the engine can't be had here): it holds the engine's JNI bridge. */
public class e {
    public final FlutterJNI a;

    public e(FlutterJNI jni) {
        this.a = jni;
    }
}
