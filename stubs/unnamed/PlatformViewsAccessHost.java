package unnamed;

import android.widget.FrameLayout;

/** Stand-in for the Flutter engine's platform-views access interface (the engine can't be had here). */
public interface PlatformViewsAccessHost {
    void attachAccessibilityBridge(io.flutter.view.AccessibilityBridge bridge);

    boolean usesVirtualDisplay(int viewId);

    FrameLayout getPlatformViewById(int viewId);

    void detachAccessibilityBridge();
}
