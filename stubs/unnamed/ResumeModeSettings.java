package unnamed;

/**
 * Stand-in for camera-pipe-integration's session settings: activeResume, whether the session
 * resumes actively, written under lock.
 */
public final class ResumeModeSettings {
    public final Object lock = new Object();
    public boolean activeResume;
}
