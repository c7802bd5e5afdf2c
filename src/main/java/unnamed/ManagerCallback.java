package unnamed;

import android.hardware.camera2.CameraManager;

/**
 * CameraX camera-pipe's camera availability listener, a camera2 CameraManager.AvailabilityCallback;
 * DispatchingTask (kinds 2 and 3) unregisters it.
 */
public class ManagerCallback extends CameraManager.AvailabilityCallback {
}
