package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Whether a Binder-page capture still belongs to the account and binding it was asked under (kotlin's
 * Function0 of Boolean): the capture dialog checks it before it starts the camera and again before
 * it shows, and ConsentPhotoStore.addPage around each step of storing the page. A capture that is no
 * longer the manager's pending one, or whose binding, generation or account changed, fails it.
 */
public final class AccountCheck implements Function0 {
    public final PhotoUploadManager manager;
    public final PendingUpload upload;
    public final int kind;

    public AccountCheck(PhotoUploadManager manager, PendingUpload upload, int kind) {
        this.manager = manager;
        this.upload = upload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return manager.pendingUpload == upload && manager.isCurrent(upload.context, upload.generation);
    }
}
