package unnamed;

import android.graphics.Bitmap;

/** Stand-in for ML Kit's InputImage (ML Kit is not served here): the upright bitmap to read. */
public final class ArtistInput {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public ArtistInput(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static ArtistInput fromBitmap(Bitmap bitmap) {
        return new ArtistInput(bitmap, 0);
    }
}
