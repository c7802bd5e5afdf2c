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
        Object callbackArg = this.callback;
        long timestamp = this.timestamp;
        Object item = this.item;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                PhotoUploadManager photoUploadManager = (PhotoUploadManager) target;
                UploadBinding binding = (UploadBinding) item;
                Callback callback = (Callback) callbackArg;
                if (photoUploadManager.isCurrent(binding, timestamp)) {
                    photoUploadManager.invalidateSession();
                }
                callback.error("photo_storage", "Protected Binder photos could not be read or saved. Reload and try again.", null);
                return;
            case 1:
                ScanSession scanSession = (ScanSession) target;
                ScanContext scanContext = (ScanContext) item;
                Callback callback2 = (Callback) callbackArg;
                if (scanSession.isCurrent(scanContext, timestamp)) {
                    scanSession.unbind();
                }
                callback2.error("guided_protected", "The guided photo could not be read or saved safely. Reload for your current account.", null);
                return;
            case 2:
                ((SaveTarget) target).saveAt((SaveItem) item, timestamp, (SaveCallback) callbackArg);
                return;
            default:
                ((SaveTarget) target).saveWithMetadata((SaveItem) item, timestamp, (FrameMetadata) callbackArg);
                return;
        }
    }
}
