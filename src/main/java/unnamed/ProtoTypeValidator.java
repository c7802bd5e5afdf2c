/*
 * Singleton merger whose static block registers ReflectiveTypeA through nested bindings tagged 2,
 * 3 and 4 around a field descriptor. validate throws on every input: a NullPointerException for
 * null and a ClassCastException otherwise.
 */
package unnamed;

public final class ProtoTypeValidator implements ValueMerger {

    public static final ProtoTypeValidator INSTANCE = new ProtoTypeValidator();

    static {
        Class type = ReflectiveTypeA.class;
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(type, Registry.withTag(Registry.bind(type, Registry.withTag(Registry.bind(type, new ReflectiveFieldDescriptor(1)), 2)), 3)), 4)));
    }

    @Override
    public final void validate(Object value, Object context) {
        if (value == null) {
            ValueHolder holder = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
