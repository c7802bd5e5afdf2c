package unnamed;

/**
 * Play services' OnConnectionFailedListener: told when a connection failed (TaskRunnable kind 10).
 */
public interface ConnectionHandler {
    void onConnectionFailed(ConnectionFailure failure);
}
