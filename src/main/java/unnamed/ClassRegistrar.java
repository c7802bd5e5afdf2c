/*
 * Holds a single shared encoder whose class initializer builds one nested chain of bindings for
 * ReflectiveTypeA and hands it to Registry. Its serialize method throws on every input, so the
 * class serves the registration done at load time.
 */
package unnamed;

public final class ClassRegistrar implements ObjectEncoder {
    public static final ClassRegistrar INSTANCE;

    static {
        // INSTANCE is assigned before Registry.register runs, so the field is already set when
        // registration happens.
        ClassRegistrar instance = new ClassRegistrar();
        INSTANCE = instance;

        // The innermost call runs first: a descriptor built with 1 is bound to ReflectiveTypeA,
        // then tagged 2, rebound, tagged 3, rebound, tagged 4, and only the outermost binding is
        // registered.
        Registry.register(
            Registry.bind(
                ReflectiveTypeA.class,
                Registry.withTag(
                    Registry.bind(
                        ReflectiveTypeA.class,
                        Registry.withTag(
                            Registry.bind(
                                ReflectiveTypeA.class,
                                Registry.withTag(
                                    Registry.bind(
                                        ReflectiveTypeA.class,
                                        new ReflectiveFieldDescriptor(1)
                                    ),
                                    2
                                )
                            ),
                            3
                        )
                    ),
                    4
                )
            )
        );
    }

    // No value can have the expected type, so a non-null value always fails the cast.
    @Override
    public final void serialize(Object value, Object context) {
        // Both paths throw: a null value ends in a NullPointerException from throw null, and a
        // non-null value ends in a ClassCastException.
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
