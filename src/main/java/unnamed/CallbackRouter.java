package unnamed;

/**
 * Routes a reply to the caller waiting under a key: an acknowledgement (DispatchTask kind 11) or a
 * failure (kind 12).
 */
public interface CallbackRouter {
    void send(Object key, Acknowledgement acknowledgement);

    void sendResult(Object key, RouteFailure failure);
}
