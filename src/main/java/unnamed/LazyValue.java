package unnamed;

/**
 * Here it plays Firebase components' Lazy: computes its value from the source on the first get()
 * and keeps it.
 */
public final class LazyValue {
    public java.util.function.Supplier<?> source;
    public Object value;

    public LazyValue(java.util.function.Supplier<?> source) {
        this.source = source;
    }

    // The value, computed on the first call.
    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }

    // kotlin Lazy's value: the same as get().
    public Object getValue() {
        return get();
    }

    // Whether the value has been computed.
    public synchronized boolean isInitialized() {
        return source == null;
    }
}
