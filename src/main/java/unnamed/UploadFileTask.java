package unnamed;

/**
 * The photo a Binder-page capture took. Kind 1 adds it to the draft on the PhotoUploadManager
 * executor (as a new page, or in place of replacingPageId); kind 0 then answers the capture on the
 * main thread with the new draft, or with the error that stopped it.
 */
public final class UploadFileTask implements ClickCallback, Runnable {
    public final int kind;
    public final PendingUpload upload;
    // The capture file (kind 1), then the new draft (kind 0).
    public final Object value;
    public final PhotoUploadManager manager;
    public final String error;

    public UploadFileTask(int kind, PendingUpload upload, Object value, PhotoUploadManager manager) {
        this(kind, upload, value, manager, null);
    }

    public UploadFileTask(int kind, PendingUpload upload, Object value, PhotoUploadManager manager, String error) {
        this.kind = kind;
        this.upload = upload;
        this.value = value;
        this.manager = manager;
        this.error = error;
    }

    @Override
    public final Object get() {
        PendingUpload upload = this.upload;
        PhotoUploadManager manager = this.manager;
        DraftState draft = null;
        String error = null;
        try {
            // The account is checked again at each step of adding the page.
            draft = upload.context.store.addPage((java.io.File) this.value, upload.replacingPageId,
                    upload.expectedRevision, new AccountCheck(manager, upload, 1));
        } catch (Exception failure) {
            error = failure.getMessage() != null ? failure.getMessage() : "Protected Binder photos could not be read or saved. Reload and try again.";
        }
        manager.mainHandler.post(new UploadFileTask(0, upload, draft, manager, error));
        return Completion.INSTANCE;
    }

    @Override
    public final void run() {
        this.manager.finishUpload(this.upload, (DraftState) this.value, this.error);
    }
}
