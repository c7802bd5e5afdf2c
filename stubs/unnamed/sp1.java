package unnamed;

/**
 * Stand-in for camera-pipe-integration's use-case camera, under its R8 name, as ResumeModeCoroutine
 * reads it: h tells whether the camera is closed, a hands out its current session (ok).
 */
public final class sp1 {
    public final ClosedFlag h;
    public final SessionSource a;

    public sp1(ClosedFlag h, SessionSource a) {
        this.h = h;
        this.a = a;
    }

    /**
     * Whether the camera is closed (b()).
     */
    public static final class ClosedFlag {
        public volatile boolean closed;

        public boolean b() {
            return this.closed;
        }
    }

    /**
     * The camera's current session (a()).
     */
    public static final class SessionSource {
        public final ok session;

        public SessionSource(ok session) {
            this.session = session;
        }

        public ok a() {
            return this.session;
        }
    }
}
