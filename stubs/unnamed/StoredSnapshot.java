package unnamed;

/**
 * Stand-in for one stored value as a FlowDataSource gives it.
 */
public final class StoredSnapshot {
    public final Object value;

    public StoredSnapshot(Object value) {
        this.value = value;
    }

    public Object toValue() {
        return this.value;
    }
}
