package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's CameraInternal as the camera registry releases it: done when the camera is released. */
public interface ManagedCamera {
    ListenableFuture release();
}
