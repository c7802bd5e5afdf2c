/*
 * Singleton merger whose static block registers ReflectiveTypeA through nested bindings tagged 2
 * and 3 around a field descriptor. validate throws on every input: a NullPointerException for null
 * and a ClassCastException otherwise.
 */
package unnamed;

public final class ReflectiveTypeValidator2 implements ValueMerger {
    public static final ReflectiveTypeValidator2 INSTANCE = new ReflectiveTypeValidator2();

    static {
        Class type = ReflectiveTypeA.class;
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(type, Registry.withTag(Registry.bind(type, new ReflectiveFieldDescriptor(1)), 2)), 3)));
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
