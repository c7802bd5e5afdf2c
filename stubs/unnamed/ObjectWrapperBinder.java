package unnamed;

import android.os.IBinder;

/**
 * Stand-in for Play services' wrapped object (IObjectWrapper), as a binder, that the ML Kit
 * segmentation call sends with its request.
 */
public interface ObjectWrapperBinder extends IBinder {
}
