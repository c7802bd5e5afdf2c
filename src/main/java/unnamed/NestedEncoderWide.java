/*
 * Registers a fifteen-layer descriptor chain for ReflectiveTypeA once, during class
 * initialization. Evaluation starts at the innermost field descriptor with 1, bound to
 * ReflectiveTypeA. Each enclosing layer tags the binding beneath it with the next number, 2
 * through 15 from inside out, and binds the result to the same class again. register receives only
 * the outermost binding, so the inner layers reach the registry only through it.
 */
package unnamed;

public final class NestedEncoderWide implements ObjectEncoder {
    public static final NestedEncoderWide INSTANCE = new NestedEncoderWide();

    static {
        Registry.register(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                new ReflectiveFieldDescriptor(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Null throws NullPointerException through throw null, and any other value throws
        // ClassCastException.
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) output;
            // null values are rejected with a NullPointerException
            throw null;
        }
        throw new ClassCastException();
    }
}
