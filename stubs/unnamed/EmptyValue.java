package unnamed;

/**
 * Stand-in for the value that stands for "nothing stored" (BackgroundTaskCoroutine kind 10).
 */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
