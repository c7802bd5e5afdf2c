package unnamed;

/**
 * Takes a navigation state (TaskRunnable kind 8).
 */
public interface EventConsumer {
    void accept(NavState state);
}
