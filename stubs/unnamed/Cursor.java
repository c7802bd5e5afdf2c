package unnamed;

/**
 * Stand-in for CameraX's forwarding camera info: the camera info of a forwarding camera
 * (DelegatingSession), over the info of the camera it forwards to.
 */
public final class Cursor implements Storage {
    public final Storage source;

    public Cursor(Storage source) {
        this.source = source;
    }
}
