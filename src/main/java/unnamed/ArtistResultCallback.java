package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of an artist-credit recognition (kind 0): the recognized text lines are added to results
 * and the waiting Dart call is answered with them, unless a newer recognition started meanwhile.
 */
public final class ArtistResultCallback {
    public final ArtistRecognition recognition;
    public final int generation;
    public final ArrayList results;
    public final ArtistInput input;
    public final int kind;

    public ArtistResultCallback(ArtistRecognition recognition, int generation, ArrayList results, ArtistInput input,
            int kind) {
        this.recognition = recognition;
        this.generation = generation;
        this.results = results;
        this.input = input;
        this.kind = kind;
    }

    public void onResult(List lines) {
        if (recognition.generation != generation) {
            return;
        }
        results.addAll(lines);
        Callback pending = recognition.finish();
        if (pending != null) {
            pending.success(results);
        }
    }

    public void onFailure(Exception error) {
        if (recognition.generation != generation) {
            return;
        }
        Callback pending = recognition.finish();
        if (pending != null) {
            pending.error("recognition_failed", "The artist credit could not be read.", null);
        }
    }
}
