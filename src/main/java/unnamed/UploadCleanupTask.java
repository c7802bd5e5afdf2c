package unnamed;

import java.io.File;

/**
 * Deletes the capture file of a Binder-page capture that ended without adding a page, on the
 * PhotoUploadManager executor. Kind 0: the camera dialog could not be shown for it (stale or paused;
 * a paused capture makes a new file when it resumes). Kind 1: the dialog closed without a photo.
 * Kind 3: the capture was cancelled.
 */
public final class UploadCleanupTask implements ClickCallback {
    public final PhotoUploadManager manager;
    public final PendingUpload upload;
    public final File file;
    public final int kind;

    public UploadCleanupTask(PhotoUploadManager manager, PendingUpload upload, File file, int kind) {
        this.manager = manager;
        this.upload = upload;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        try {
            this.upload.context.store.deleteCaptureFile(this.file);
        } catch (Exception ignored) {
            // A file that cannot be checked is left for the store's next cleanup of capture files.
        }
        return Completion.INSTANCE;
    }
}
