/*
 * Runnable that picks one of four actions by kind, with its Object fields cast to suit that kind.
 * Kinds 0 and 1 report a protected-photo failure to a Callback, first tearing down the upload or
 * scan session when it is still current for the stored timestamp. Kind 2 and every other kind
 * forward item and timestamp to a SaveTarget; they differ only in whether callback is treated as a
 * SaveCallback or as FrameMetadata.
 */
package unnamed;

public final class PhotoSaveTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object item;
    public final long timestamp;
    public final Object callback;

    public PhotoSaveTask(Object target, Object item, long timestamp, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PhotoUploadManager photoUploadManager = (PhotoUploadManager) this.target;
                UploadBinding binding = (UploadBinding) this.item;
                Callback callback = (Callback) this.callback;
                // The session is invalidated only when this binding and timestamp are still
                // current, but the error callback fires either way.
                if (photoUploadManager.isCurrent(binding, this.timestamp)) {
                    photoUploadManager.invalidateSession();
                }
                callback.error("photo_storage", "Protected Binder photos could not be read or saved. Reload and try again.", null);
                return;
            case 1:
                ScanSession scanSession = (ScanSession) this.target;
                ScanContext scanContext = (ScanContext) this.item;
                Callback callback2 = (Callback) this.callback;
                // Same rule as kind 0: unbind only while still current, and report the error
                // regardless.
                if (scanSession.isCurrent(scanContext, this.timestamp)) {
                    scanSession.unbind();
                }
                callback2.error("guided_protected", "The guided photo could not be read or saved safely. Reload for your current account.", null);
                return;
            case 2:
                ((SaveTarget) this.target).saveAt((SaveItem) this.item, this.timestamp, (SaveCallback) this.callback);
                return;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                ((SaveTarget) this.target).saveWithMetadata((SaveItem) this.item, this.timestamp, (FrameMetadata) this.callback);
                return;
        }
    }
}
