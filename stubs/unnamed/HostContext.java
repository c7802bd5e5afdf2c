package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for the Flutter engine's context that platform views are made in (the engine can't be had here). */
public final class HostContext extends ContextWrapper {
    public HostContext(Context base) {
        super(base);
    }
}
