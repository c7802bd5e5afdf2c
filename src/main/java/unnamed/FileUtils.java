package unnamed;

/**
 * One name for several roles. The app uses its file helpers (ConsentPhotoStore, GuidedJourneyStore,
 * PhotoUploadManager). WorkManager copies (ConstraintsCommandHandler, DelayedWorkTracker) only hold
 * one, as their clock or processor.
 */
public final class FileUtils {
    // The SHA-256 of a file's bytes as lowercase hex, read in 256 KiB steps.
    public static String hashFile(java.io.File file) throws java.io.IOException, java.security.NoSuchAlgorithmException {
        java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
        try (java.io.FileInputStream input = new java.io.FileInputStream(file)) {
            byte[] buffer = new byte[262144];
            int read;
            while ((read = input.read(buffer)) >= 0) {
                digest.update(buffer, 0, read);
            }
        }
        return JsonValidators.toHex(digest.digest());
    }

    // Owner-only access: rwx------ for a directory, rw------- for a file.
    public static void restrictPermissions(java.io.File file) {
        try {
            GuidedJourneyStore.setFilePermissions(file, file.isDirectory());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    // A page or draft id must be a lowercase UUID, the form ConsentPhotoStore names its files by.
    public static void checkId(String id) {
        if (!id.matches(ConsentPhotoStore.uuidPattern)) {
            Require.fail("Failed requirement.");
        }
    }
}
