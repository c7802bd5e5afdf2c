package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the wrapped object (a binder) that the ML Kit segmentation call sends with its
 * request.
 */
public interface BinderCallback extends IBinder {
}
