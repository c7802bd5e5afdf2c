package unnamed;

/**
 * A mutable holder of one value (kotlin's Ref.ObjectRef) that a lambda and the code around it share: the
 * distinctUntilChanged copy keeps the previous value in one.
 */
public final class FlowHolder {
    public Object value;
}
