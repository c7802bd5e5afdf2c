package unnamed;

public final class PhotoSaveTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object item;
    public final long timestamp;
    public final Object callback;

    public PhotoSaveTask(Object obj, Object obj2, long j, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
        this.timestamp = j;
        this.callback = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.callback;
        long j = this.timestamp;
        Object obj2 = this.item;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                PhotoUploadManager photoUploadManager = (PhotoUploadManager) obj3;
                UploadBinding context2 = (UploadBinding) obj2;
                Callback callback = (Callback) obj;
                if (photoUploadManager.isCurrent(context2, j)) {
                    photoUploadManager.invalidateSession();
                }
                callback.error("photo_storage", "Protected Binder photos could not be read or saved. Reload and try again.", null);
                return;
            case 1:
                ScanSession scanSession = (ScanSession) obj3;
                ScanContext scanContext = (ScanContext) obj2;
                Callback callback2 = (Callback) obj;
                if (scanSession.isCurrent(scanContext, j)) {
                    scanSession.unbind();
                }
                callback2.error("guided_protected", "The guided photo could not be read or saved safely. Reload for your current account.", null);
                return;
            case 2:
                ((SaveTarget) obj3).saveAt((SaveItem) obj2, j, (SaveCallback) obj);
                return;
            default:
                ((SaveTarget) obj3).saveWithMetadata((SaveItem) obj2, j, (FrameMetadata) obj);
                return;
        }
    }
}
