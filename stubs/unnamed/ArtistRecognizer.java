package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's TextRecognizer (ML Kit is not served here): the text lines it "reads" are
 * the ones a test sets, none by default. Results arrive on the main thread, as ML Kit's do.
 */
public final class ArtistRecognizer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile List recognizedLines = new ArrayList();

    public Recognition process(ArtistInput input) {
        return new Recognition(this, input);
    }

    /** One recognition of an input (ML Kit's Task of Text). */
    public static final class Recognition {
        public final ArtistRecognizer recognizer;
        public final ArtistInput input;

        public Recognition(ArtistRecognizer recognizer, ArtistInput input) {
            this.recognizer = recognizer;
            this.input = input;
        }

        public void addCallback(ArtistResultCallback callback) {
            List lines = new ArrayList(recognizer.recognizedLines);
            recognizer.mainHandler.post(() -> callback.onResult(lines));
        }
    }
}
