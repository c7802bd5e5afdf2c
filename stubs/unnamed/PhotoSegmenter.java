package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the on-device subject segmentation model that AndroidPhotoSegmentationService calls (the
 * model and its runtime are not served here). Instead of a model it keeps what differs from the photo's
 * background: the background colour is the mean of the border pixels, and the pixels close to it become
 * transparent.
 */
public final class PhotoSegmenter {
    private PhotoSegmenter() {
    }

    // The photo's foreground on a transparent background, or null when it has none.
    public static Bitmap foreground(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0, green = 0, blue = 0, border = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (i % width == 0 || i % width == width - 1 || i < width || i >= pixels.length - width) {
                red += Color.red(pixels[i]);
                green += Color.green(pixels[i]);
                blue += Color.blue(pixels[i]);
                border++;
            }
        }
        boolean kept = false;
        for (int i = 0; i < pixels.length; i++) {
            if (Math.abs(Color.red(pixels[i]) - red / border) + Math.abs(Color.green(pixels[i]) - green / border)
                    + Math.abs(Color.blue(pixels[i]) - blue / border) <= 48) {
                pixels[i] = Color.TRANSPARENT;
            } else {
                kept = true;
            }
        }
        return kept ? Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888) : null;
    }
}
