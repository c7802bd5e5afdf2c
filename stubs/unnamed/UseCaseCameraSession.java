package unnamed;

/**
 * Stand-in for camera-pipe-integration's use-case camera session: settings holds what
 * ResumeModeCoroutine writes the resume mode to.
 */
public final class UseCaseCameraSession {
    public final ResumeModeSettings settings;

    public UseCaseCameraSession(ResumeModeSettings settings) {
        this.settings = settings;
    }
}
