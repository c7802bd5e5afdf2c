package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

/** Stand-in for the Flutter engine's renderer (the engine can't be had here): it holds the engine's JNI bridge. */
public class FlutterRenderer {
    public final FlutterJNI flutterJNI;

    public FlutterRenderer(FlutterJNI jni) {
        this.flutterJNI = jni;
    }
}
