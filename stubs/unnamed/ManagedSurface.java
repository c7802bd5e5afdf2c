package unnamed;

/**
 * Stand-in for CameraX's DeferrableSurface, a surface a capture config targets; CaptureRequestApplier
 * only carries them over.
 */
public interface ManagedSurface {
}
