package unnamed;

/**
 * Stand-in for camera-pipe-integration's use-case camera session, under its R8 name: X holds the
 * settings ResumeModeCoroutine writes the resume mode to.
 */
public final class ok {
    public final ih X;

    public ok(ih X) {
        this.X = X;
    }
}
