package unnamed;

/**
 * Stand-in for CameraX's DefaultSurfaceProcessor as SurfaceTextureReleaser uses it: it counts the
 * surfaces still out and is released once asked to and none is left.
 */
public final class TextureOwner {
    public int pendingCount;
    public boolean releaseRequested;
    public boolean released;

    public void releaseIfIdle() {
        if (this.releaseRequested && this.pendingCount == 0) {
            this.released = true;
        }
    }
}
