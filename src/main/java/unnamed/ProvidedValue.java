package unnamed;

/**
 * Firebase components' OptionalProvider: UNSET until its value is provided, once; the listener waiting
 * for it is taken when it is (TaskRunnable kind 12).
 */
public final class ProvidedValue {
    public static final Object UNSET = new Object();
    public Object state = UNSET;
    public ValueCallback listener;
}
