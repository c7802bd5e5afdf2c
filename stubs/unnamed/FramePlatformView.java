package unnamed;

import android.widget.FrameLayout;

/** Stand-in for a Flutter platform view whose Android view is a frame (the engine can't be had here). */
public class FramePlatformView implements PlatformViewEntry {
    public final FrameLayout view;

    public FramePlatformView(FrameLayout view) {
        this.view = view;
    }
}
