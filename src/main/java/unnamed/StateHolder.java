package unnamed;

/**
 * The current value of a setting that changes over time (SessionObserver's appearance,
 * CollectionState's sort order).
 */
public final class StateHolder {
    public Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
