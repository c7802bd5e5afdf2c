package unnamed;

/**
 * A waiting evaluation: the filter to apply to a rule's arguments, and the deferred result it
 * completes (TaskRunnable kind 14).
 */
public final class EvaluatorEntry {
    public final Filter filter;
    public final CaptureCallbackList deferred;

    public EvaluatorEntry(Filter filter, CaptureCallbackList deferred) {
        this.filter = filter;
        this.deferred = deferred;
    }

    public interface Filter {
        boolean matches(Object arguments);

        Object value();
    }
}
