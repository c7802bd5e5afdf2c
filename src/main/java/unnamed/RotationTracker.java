package unnamed;

import android.view.OrientationEventListener;

import java.util.ArrayList;

/**
 * CameraX's RotationProvider: the orientation listener, the listeners told about rotation changes,
 * and the last rotation reported (-1 for none), all guarded by lock.
 */
public final class RotationTracker {
    public final Object lock = new Object();
    public final OrientationEventListener orientationListener;
    public final ArrayList listeners = new ArrayList();
    public int lastRotation = -1;

    public RotationTracker(OrientationEventListener orientationListener) {
        this.orientationListener = orientationListener;
    }
}
