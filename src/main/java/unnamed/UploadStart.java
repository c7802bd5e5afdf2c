package unnamed;

import java.util.Map;

/**
 * The rest of a Binder-photo "bind" on the PhotoUploadManager executor: reads the new binding's saved
 * draft and answers with it on the main thread, unless the binding went stale meanwhile.
 */
public final class UploadStart implements ClickCallback {
    public final PhotoUploadManager manager;
    public final UploadBinding binding;
    public final long generation;
    public final ConsentPhotoStore store;
    public final Callback callback;

    public UploadStart(PhotoUploadManager manager, UploadBinding binding, long generation, ConsentPhotoStore store,
            Callback callback) {
        this.manager = manager;
        this.binding = binding;
        this.generation = generation;
        this.store = store;
        this.callback = callback;
    }

    @Override
    public final Object get() {
        try {
            if (!manager.isCurrent(binding, generation)) {
                throw new IllegalStateException("Check failed.");
            }
            Map result = manager.buildPayload(binding, store.getDraft());
            manager.mainHandler.post(new Task(manager, binding, generation, callback, result, 0));
        } catch (Exception e) {
            manager.mainHandler.post(new ProtectedPhotoFailureTask(callback));
        }
        return kotlin.Unit.INSTANCE;
    }
}
