package unnamed;

/**
 * Stand-in for what DelegatingListener forwards each event to.
 */
public interface Forwarder {
    void forward(Event event, int value);
}
