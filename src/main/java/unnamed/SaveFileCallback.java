/*
 * Handles the outcome of saving a file for one pending upload: it clears the manager's cancel
 * listener, then on success submits an upload task for the produced file, or on failure submits
 * cleanup of the original file and finishes the upload with the message.
 */
package unnamed;

import java.io.File;

public final class SaveFileCallback
implements ResultHandler {
    public final PhotoUploadManager store;
    public final PendingUpload target;
    public final File file;

    public SaveFileCallback(PhotoUploadManager photoUploadManager, PendingUpload pendingUpload, File file) {
        this.store = photoUploadManager;
        this.target = pendingUpload;
        this.file = file;
    }

    @Override
    public final Object onFileResult(Object fileArg, Object messageArg) {
        File file = (File) fileArg;
        String string = (String) messageArg;
        PhotoUploadManager photoUploadManager = this.store;
        // Cleared first, on the success and the failure path alike.
        photoUploadManager.cancelListener = null;
        PendingUpload pendingUpload = this.target;
        Object unit = kotlin.Unit.INSTANCE;
        // A null file marks failure; cleanup is queued for the callback's own file and the message
        // string goes to finishUpload, with null as the second argument.
        if (file == null) {
            photoUploadManager.submit(new UploadCleanupTask(photoUploadManager, pendingUpload, this.file, 1));
            photoUploadManager.finishUpload(pendingUpload, null, string);
            return unit;
        }
        photoUploadManager.submit(new UploadFileTask(1, pendingUpload, file, photoUploadManager));
        return unit;
    }
}
