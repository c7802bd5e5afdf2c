package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for the on-device subject segmentation model that AndroidPhotoSegmentationService calls (the
 * model and its runtime are not served here). It keeps the whole photo as the foreground.
 */
public final class PhotoSegmenter {
    private PhotoSegmenter() {
    }

    // The photo's foreground on a transparent background, or null when it has none.
    public static Bitmap foreground(Bitmap photo) {
        return photo.copy(Bitmap.Config.ARGB_8888, false);
    }
}
