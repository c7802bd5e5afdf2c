package unnamed;

/** Closes the open page streams of the Binder-photo channel on its executor (kind 0, on unbind). */
public final class CloseStreamsTask implements ClickCallback {
    public final PhotoUploadManager manager;
    public final int kind;

    public CloseStreamsTask(PhotoUploadManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        this.manager.closeStreams();
        return Completion.INSTANCE;
    }
}
