package io.flutter.plugin.platform;

import android.content.Context;

/**
 * Stand-in for the Flutter engine's platform-view factory (the engine can't be had here): registered under
 * a view type, it makes the platform view when Dart asks for one, with Dart's creation arguments.
 */
public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
