package unnamed;

/**
 * The key of a cached request: the id of the request it belongs to (TaskRunnable kind 4).
 */
public final class RequestKey {
    public final Object id;

    public RequestKey(Object id) {
        this.id = id;
    }
}
