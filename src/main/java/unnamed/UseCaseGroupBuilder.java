package unnamed;

import androidx.camera.core.ViewPort;

import java.util.ArrayList;

/**
 * The use cases, camera effects and view port that CameraStartTask collects for one camera bind, as
 * CameraX's UseCaseGroup.Builder holds them before they become a SessionConfig.
 */
public final class UseCaseGroupBuilder {
    public final ArrayList useCases = new ArrayList();
    public final ArrayList effects = new ArrayList();
    public ViewPort viewPort;
}
