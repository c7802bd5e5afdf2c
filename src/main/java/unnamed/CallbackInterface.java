package unnamed;

/**
 * A one-argument callback.
 */
public interface CallbackInterface {
    Object apply(Object value);
}
