package unnamed;

/**
 * A supplier of one value (kotlin's () -> T): ModelStore's nanosecond clock and free-space supplier,
 * and AppHelpers' scheduler configuration.
 */
public interface ValueProvider {
    Object get();
}
