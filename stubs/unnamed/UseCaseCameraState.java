package unnamed;

/**
 * Stand-in for camera-pipe-integration's use-case camera, as ResumeModeCoroutine reads it:
 * closedFlag tells whether the camera is closed, sessionSource hands out its current session.
 */
public final class UseCaseCameraState {
    public final ClosedFlag closedFlag;
    public final SessionSource sessionSource;

    public UseCaseCameraState(ClosedFlag closedFlag, SessionSource sessionSource) {
        this.closedFlag = closedFlag;
        this.sessionSource = sessionSource;
    }

    /**
     * Whether the camera is closed (isClosed()).
     */
    public static final class ClosedFlag {
        public volatile boolean closed;

        public boolean isClosed() {
            return this.closed;
        }
    }

    /**
     * The camera's current session (current()).
     */
    public static final class SessionSource {
        public final UseCaseCameraSession session;

        public SessionSource(UseCaseCameraSession session) {
            this.session = session;
        }

        public UseCaseCameraSession current() {
            return this.session;
        }
    }
}
