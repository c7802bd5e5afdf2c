package io.flutter.plugin.editing;

/** Stand-in for the Flutter engine's text-input plugin (the engine can't be had here); it is only held. */
public class TextInputPlugin {
}
