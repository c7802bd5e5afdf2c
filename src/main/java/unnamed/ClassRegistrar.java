package unnamed;

public final class ClassRegistrar implements ObjectEncoder {
    public static final ClassRegistrar INSTANCE;

    static {
        ClassRegistrar m = new ClassRegistrar();
        INSTANCE = m;

        Registry.install(
            Registry.bind(
                ReflectiveTypeA.class,
                SubtypeAnnotator.annotate(
                    Registry.bind(
                        ReflectiveTypeA.class,
                        SubtypeAnnotator.annotate(
                            Registry.bind(
                                ReflectiveTypeA.class,
                                SubtypeAnnotator.annotate(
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
    public final void a(Object value, Object unpackResult) {
        if (value == null) {
            ValueHolder rows = (ValueHolder) unpackResult;
            throw null;
        }
        throw new ClassCastException();
    }
}
