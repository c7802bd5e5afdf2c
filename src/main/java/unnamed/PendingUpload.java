package unnamed;

import java.io.File;

/**
 * The one Binder-page capture that may be open: the binding and generation it was asked under, the
 * draft revision Dart saw, the page it replaces (null to append), Dart's reply, and once the camera
 * dialog is shown, the capture file it writes.
 */
public final class PendingUpload {
    public final UploadBinding context;
    public final long generation;
    public final String expectedRevision;
    public final String replacingPageId;
    public final Callback callback;
    public File file;

    public PendingUpload(UploadBinding context, long generation, String expectedRevision, String replacingPageId, Callback callback) {
        this.context = context;
        this.generation = generation;
        this.expectedRevision = expectedRevision;
        this.replacingPageId = replacingPageId;
        this.callback = callback;
    }
}
