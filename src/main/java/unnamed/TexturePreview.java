package unnamed;

/**
 * CameraX camera-view's TextureViewImplementation as it releases a surface: the completer of the next
 * surface to release, and the current surface future and request (TaskRunnable2's default kind).
 */
public final class TexturePreview {
    public PendingCompleter pendingCompleter;
    public SurfaceFuture activeFuture;
    public TaskOwner activeTaskOwner;
}
