package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

/**
 * An image output of a capture session: makes the surface the camera writes to (TaskRunnable kind 28).
 */
public interface ImageOutput {
    Surface createSurface(Executor executor, OutputCallback callback);
}
