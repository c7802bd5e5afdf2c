package unnamed;

/**
 * A function of no arguments (kotlin's Function0) as the app passes it around: state suppliers,
 * queued operations, observers. get() runs it and returns its result (Unit when it has none).
 */
public interface ClickCallback {
    Object get();
}
