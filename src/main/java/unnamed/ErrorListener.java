package unnamed;

/**
 * Here it plays Play services' OnFailureListener: told when a task fails.
 */
public interface ErrorListener {
    void onFailure(Exception exception);
}
