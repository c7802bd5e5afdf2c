package unnamed;

/**
 * Play services' ConnectionResult of a failed connection (TaskRunnable kind 10); only its type is used.
 */
public final class ConnectionFailure {
}
