package unnamed;

import android.hardware.camera2.CameraManager;

/**
 * CameraX camera-pipe's wrapper of camera2's CameraManager; DispatchingTask (kind 2) unregisters an
 * availability callback through it.
 */
public final class CameraMgr {
    public final CameraManager cameraManager;

    public CameraMgr(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
