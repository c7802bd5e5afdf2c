package unnamed;

/** ModelStore's clock: System.nanoTime, against which install deadlines are set. */
public final class NanoClock implements ValueProvider {
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public Object get() {
        return System.nanoTime();
    }
}
