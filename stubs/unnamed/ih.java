package unnamed;

/**
 * Stand-in for camera-pipe-integration's session settings, under their R8 name: r, whether the
 * session resumes actively, written under the lock q.
 */
public final class ih {
    public final Object q = new Object();
    public boolean r;
}
