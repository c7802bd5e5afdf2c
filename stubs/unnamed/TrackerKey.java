package unnamed;

/**
 * Stand-in for the executor camera-core's device quirks (TrackerInitializer) register with: the
 * calling thread.
 */
public final class TrackerKey {
}
