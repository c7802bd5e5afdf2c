package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Verifies model bytes before they are used: the stream must hold exactly the declared number of bytes,
 * and their SHA-256, as lowercase hex, must equal the declared digest.
 */
public final class ModelChecks {
    private ModelChecks() {
    }

    public static void verify(InputStream stream, long expectedBytes, String expectedSha256) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] buffer = new byte[64 * 1024];
        long total = 0L;
        int read;
        while ((read = stream.read(buffer)) >= 0) {
            total += read;
            // The declared size is enforced while reading, so an oversized stream stops early.
            if (total > expectedBytes) {
                throw new IllegalStateException("Model integrity check failed");
            }
            digest.update(buffer, 0, read);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        if (total != expectedBytes || !hex.toString().equals(expectedSha256)) {
            throw new IllegalStateException("Model integrity check failed");
        }
    }
}
