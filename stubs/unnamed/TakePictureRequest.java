/*
 * Unlike CameraX's TakePictureRequest, this holds no executor, callbacks or crop rectangle, only
 * quality, rotation and a completer.
 */
package unnamed;

/**
 * Stand-in for CameraX's take-picture request.
 */
public final class TakePictureRequest {
    public final int quality;
    public final int rotation;
    public final FutureCompleter completer;

    public TakePictureRequest(int quality, int rotation, FutureCompleter completer) {
        this.quality = quality;
        this.rotation = rotation;
        this.completer = completer;
    }
}
