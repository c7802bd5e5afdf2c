package unnamed;

import android.graphics.Bitmap;

/**
 * Reads the artist credit printed on a card (BridgeHandler kind 1, "recognizeArtistCredit"): one
 * recognition at a time, through the text recognizer. Each recognition moves to a new generation, so
 * results of an older one are dropped.
 */
public final class ArtistRecognition {
    // The text recognizer (an ArtistRecognizer); without one, recognition is unavailable.
    public final Object recognizer;
    public volatile boolean unavailable;
    // The Dart call waiting for the running recognition (a Callback).
    public Object pendingResult;
    // The image being read, recycled when the recognition ends.
    public Bitmap bitmap;
    public int generation;

    public ArtistRecognition(Object recognizer) {
        this.recognizer = recognizer;
        this.unavailable = recognizer == null;
    }

    // Ends the running recognition and returns the call that waited for it.
    public final Callback finish() {
        Callback pending = (Callback) this.pendingResult;
        this.pendingResult = null;
        Bitmap image = this.bitmap;
        this.bitmap = null;
        if (image != null) {
            image.recycle();
        }
        return pending;
    }
}
