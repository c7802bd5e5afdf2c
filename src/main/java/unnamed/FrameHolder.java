package unnamed;

import android.graphics.Bitmap;

/**
 * One captured camera frame as a bitmap, handed to CardScanner.recognize; whoever is done with it
 * recycles the bitmap.
 */
public final class FrameHolder {
    public final Bitmap buffer;

    public FrameHolder(Bitmap buffer) {
        this.buffer = buffer;
    }
}
