/*
 * Registers a two-level chain of tagged bindings for ReflectiveTypeA when the class loads; the
 * singleton encoder's serialize throws for every input.
 */
package unnamed;

public final class HrDescriptorSerializer implements ObjectEncoder {
    public static final HrDescriptorSerializer INSTANCE = new HrDescriptorSerializer();

    static {
        // A descriptor built with 1 is bound, then wrapped with tag 2.
        Registry.register(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)));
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
