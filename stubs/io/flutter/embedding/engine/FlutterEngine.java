package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Stand-in for the Flutter engine (the engine can't be had here): what the host's code meets of it,
 * the messenger that carries channel calls and the platform-view registry.
 */
public class FlutterEngine {
    public final DartMessenger messenger = new DartMessenger();
    public final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
}
