package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Flutter engine's view that hosts the platform views (the engine can't be had here). */
public final class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }
}
