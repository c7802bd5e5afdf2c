package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for camera-pipe's Camera2Backend as its shutdown (BackgroundTaskCoroutine kind 2) reads it:
 * the handle it releases first, and the scope its asynchronous shutdown runs in.
 */
public final class Camera2Backend {
    public final Resources resources;
    public final ScopeHolder coroutineHolder;

    public Camera2Backend(Resources resources, ScopeHolder coroutineHolder) {
        this.resources = resources;
        this.coroutineHolder = coroutineHolder;
    }

    /**
     * What the backend holds until it shuts down.
     */
    public static final class Resources {
        public final AutoCloseable handle;

        public Resources(AutoCloseable handle) {
            this.handle = handle;
        }
    }

    /**
     * The coroutine scope of the backend's work.
     */
    public static final class ScopeHolder {
        public final CoroutineScope scope;

        public ScopeHolder(CoroutineScope scope) {
            this.scope = scope;
        }
    }
}
