/*
 * Registers a three-level chain of tagged bindings for ReflectiveTypeA when the class loads; the
 * singleton encoder's serialize throws for every input.
 */
package unnamed;

public final class UkDescriptorSerializer implements ObjectEncoder {
    public static final UkDescriptorSerializer INSTANCE = new UkDescriptorSerializer();

    static {
        // The innermost binding wraps a descriptor built with 1; the outer levels add tags 2 and
        // then 3.
        Registry.register(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                        Registry.withTag(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)), 3)));
    }

    @Override
    public final void serialize(Object value, Object context) {
        // Any non-null value is rejected.
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
