package io.flutter.plugin.platform;

import android.view.View;

/**
 * Stand-in for the Flutter engine's platform view (the engine can't be had here): the Android view the
 * engine shows in the Flutter UI, disposed when Dart drops it.
 */
public interface PlatformView {
    View getView();

    void dispose();
}
