/*
 * Registers a three-layer descriptor chain for ReflectiveTypeA once at class load. The innermost
 * field descriptor with 1 is bound first and wrapped with tag 2, then with tag 3. Each layer is
 * bound again to the same class, and only the outermost binding is registered.
 */
package unnamed;

public final class NestedEncoderShallow implements ObjectEncoder {
    public static final NestedEncoderShallow INSTANCE = new NestedEncoderShallow();

    static {
        Registry.register(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                new ReflectiveFieldDescriptor(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // The null branch throws NullPointerException through throw null; every other value throws
        // ClassCastException.
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) output;
            // null values are rejected with a NullPointerException
            throw null;
        }
        throw new ClassCastException();
    }
}
