package unnamed;

import java.io.File;

/**
 * Binder-page capture steps on the PhotoUploadManager executor. Kind 3 makes the capture file and
 * has the camera dialog shown on the main thread (TaskRunnable2 kind 4), numbered after the saved
 * draft. Kind 0 answers a capture that ended without a photo with the draft as it is saved.
 */
public final class UploadTask implements ClickCallback {
    public final PhotoUploadManager manager;
    public final PendingUpload upload;
    public final int kind;

    public UploadTask(PendingUpload upload, PhotoUploadManager manager) {
        this(manager, upload, 0);
    }

    public UploadTask(PhotoUploadManager manager, PendingUpload upload, int kind) {
        this.manager = manager;
        this.upload = upload;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        PhotoUploadManager manager = this.manager;
        PendingUpload upload = this.upload;
        ConsentPhotoStore store = upload.context.store;
        if (this.kind == 3) {
            try {
                File file = store.createCaptureFile();
                manager.mainHandler.post(new TaskRunnable2(manager, upload, file, store.getDraft(), 4));
            } catch (Exception failure) {
                manager.mainHandler.post(new UploadFileTask(0, upload, null, manager, "Protected Binder photos could not be read or saved. Reload and try again."));
            }
            return Completion.INSTANCE;
        }
        try {
            manager.mainHandler.post(new Task(manager, upload.context, upload.generation, upload.callback,
                    manager.buildPayload(upload.context, store.getDraft()), 0));
        } catch (Exception failure) {
            manager.mainHandler.post(new ProtectedPhotoFailureTask(upload.callback));
        }
        return Completion.INSTANCE;
    }
}
