package unnamed;

/**
 * One name for several roles: a consumer of one value (SurfaceTextureReleaser, CameraX, implements
 * it), and the entry ItemListener is told was added or removed.
 */
public interface FlowOptions {
    void accept(Object value);
}
