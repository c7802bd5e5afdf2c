/*
 * Registers a ReflectiveTypeA binding once, at class load, built from ReflectiveFieldDescriptor(1)
 * and wrapped with tag 2 and then tag 3. validate never returns: throw null raises
 * NullPointerException for a null value, and any other value gets ClassCastException.
 */
package unnamed;

public final class ProtoRegistrarA implements ObjectEncoder {
    public static final ProtoRegistrarA INSTANCE = new ProtoRegistrarA();

    static {
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder
    public final void validate(Object value, Object context) {
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
