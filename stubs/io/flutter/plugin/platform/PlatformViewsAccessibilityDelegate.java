package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for the Flutter engine's platform-views accessibility delegate (the engine can't be had here). */
public interface PlatformViewsAccessibilityDelegate {
    void attachAccessibilityBridge(io.flutter.view.AccessibilityBridge bridge);

    boolean usesVirtualDisplay(int viewId);

    View getPlatformViewById(int viewId);

    void detachAccessibilityBridge();
}
