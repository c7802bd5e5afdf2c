package unnamed;

/**
 * Stand-in for CameraX's TextureView surface provider state, under its R8 name: h is the pending SurfaceRequest.
 */
public final class tm1 {
    public Request h;

    /**
     * The pending surface request; a(surface, executor, listener) provides the surface.
     */
    public static final class Request {
        public void a(android.view.Surface surface, java.util.concurrent.Executor executor, Object listener) {
        }
    }
}
