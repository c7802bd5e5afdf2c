package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * CameraX's CameraRepository: the cameras by id, the ones still releasing after a deinit, and the
 * deinit future shared by every shutdown meanwhile with its completer, all guarded by lock.
 */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap cameras = new LinkedHashMap();
    public final HashSet releasingCameras = new HashSet();
    public ListenableFuture deinitFuture;
    public CompleterHolder deinitCompleter;
}
