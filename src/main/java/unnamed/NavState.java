package unnamed;

/**
 * A navigation state an EventConsumer takes (TaskRunnable kind 8); only its type is used.
 */
public final class NavState {
}
