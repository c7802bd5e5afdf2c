package unnamed;

/**
 * Stand-in for CameraX's TextureView surface provider state: surfaceRequest is the pending SurfaceRequest.
 */
public final class TextureViewState {
    public Request surfaceRequest;

    /**
     * The pending surface request; provideSurface(surface, executor, listener) provides the surface.
     */
    public static final class Request {
        public void provideSurface(android.view.Surface surface, java.util.concurrent.Executor executor, Object listener) {
        }
    }
}
