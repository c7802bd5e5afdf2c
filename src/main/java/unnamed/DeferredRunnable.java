package unnamed;

/**
 * The steps of CameraX's shutdown that run when a future is done. Kind 7: one camera of the registry
 * (target) finished releasing; the last one completes the registry's deinit. Other kinds: the deinit
 * of the runtime (target) is done, so its shutdown completer (value) completes.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public DeferredRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        if (kind == 7) {
            CameraRegistry registry = (CameraRegistry) target;
            synchronized (registry.lock) {
                registry.releasingCameras.remove(value);
                if (registry.releasingCameras.isEmpty()) {
                    CompleterHolder completer = registry.deinitCompleter;
                    if (completer != null) {
                        completer.set(null);
                    }
                    registry.deinitCompleter = null;
                    registry.deinitFuture = null;
                }
            }
            return;
        }
        ((CompleterHolder) value).set(null);
    }
}
