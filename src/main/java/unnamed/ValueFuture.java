package unnamed;

/**
 * Firebase components' Provider: gives its value (TaskRunnable kinds 12 and 13).
 */
public final class ValueFuture {
    public final Object value;

    public ValueFuture(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
