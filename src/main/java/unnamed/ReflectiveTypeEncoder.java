/*
 * Shared encoder instance whose class load registers a single binding of ReflectiveTypeA to a
 * field descriptor made with 1.
 */
package unnamed;

public final class ReflectiveTypeEncoder implements ValueMerger {
    public static final ReflectiveTypeEncoder INSTANCE;

    static {
        ReflectiveTypeEncoder encoder = new ReflectiveTypeEncoder();
        INSTANCE = encoder;
        Registry.register(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)));
    }

    @Override
    public final void encode(Object value, Object holder) {
        if (value == null) {
            ValueHolder valueHolder = (ValueHolder) holder;
            throw null;
        }
        // Any non-null value is rejected with a ClassCastException.
        throw new ClassCastException();
    }
}
