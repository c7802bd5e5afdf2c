package unnamed;

/**
 * Stand-in for CameraX's take-picture request, under its R8 name.
 */
public final class mb {
    public final int quality;
    public final int rotation;
    public final ng completer;

    public mb(int quality, int rotation, ng completer) {
        this.quality = quality;
        this.rotation = rotation;
        this.completer = completer;
    }
}
