package unnamed;

import android.view.Surface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * CameraX's capture session builder: the executor its outputs call back on, the session config, the
 * surface of each image output, and the session callbacks (TaskRunnable kind 28 and default).
 */
public final class CaptureSessionBuilder {
    public final Executor executor;
    public final SessionSurfaces config = new SessionSurfaces();
    public final HashMap surfaces = new HashMap();
    public final ArrayList callbacks = new ArrayList();

    public CaptureSessionBuilder(Executor executor) {
        this.executor = executor;
    }

    // The surfaces of the session config.
    public static final class SessionSurfaces {
        public final ArrayList<Surface> surfaces = new ArrayList<>();

        public void addSurface(Surface surface) {
            surfaces.add(surface);
        }
    }
}
