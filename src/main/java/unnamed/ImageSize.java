package unnamed;

/**
 * The pixel size of an image the app wrote (a normalized capture or a compressed photo).
 */
public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
