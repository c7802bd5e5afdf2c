package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's TextRecognizer (ML Kit is not served here): the image, PNG-encoded, is read by
 * Debian's tesseract command (package tesseract-ocr) off the main thread, and its non-blank lines are the
 * recognized text. Results and failures arrive on the main thread, as ML Kit's do.
 */
public final class ArtistRecognizer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Recognition process(ArtistInput input) {
        return new Recognition(this, input);
    }

    // The non-blank lines tesseract reads in a PNG image.
    public static List read(byte[] png) throws IOException, InterruptedException {
        Process tesseract = new ProcessBuilder("tesseract", "stdin", "stdout")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = tesseract.getOutputStream()) {
            in.write(png);
        }
        List lines = new ArrayList();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(tesseract.getInputStream(), "UTF-8"))) {
            for (String line = out.readLine(); line != null; line = out.readLine()) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        if (tesseract.waitFor() != 0) {
            throw new IOException("tesseract exited with " + tesseract.exitValue());
        }
        return lines;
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
            // Encoded here: the bitmap is recycled once the recognition ends.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            input.bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            recognizer.executor.execute(() -> {
                try {
                    List lines = read(png.toByteArray());
                    recognizer.mainHandler.post(() -> callback.onResult(lines));
                } catch (Exception e) {
                    recognizer.mainHandler.post(() -> callback.onFailure(e));
                }
            });
        }
    }
}
