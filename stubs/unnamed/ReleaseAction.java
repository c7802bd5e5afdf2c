package unnamed;

/**
 * Stand-in for the step a DelayedReleaser runs once nothing holds its resource.
 */
public interface ReleaseAction {
    void run();
}
