package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the Flutter engine's wrapper around a platform view's Android view (the engine can't be had here). */
public final class PlatformViewWrapper extends FrameLayout {
    public final float density;
    public final MotionEventConverter converter;

    public PlatformViewWrapper(HostContext context, float density, MotionEventConverter converter) {
        super(context);
        this.density = density;
        this.converter = converter;
    }

    // Focus changes of the wrapped view reach the listener.
    public void setOnDescendantFocusChangeListener(View.OnFocusChangeListener listener) {
        setOnFocusChangeListener(listener);
    }
}
