/*
 * Singleton merger whose static block registers ConsentRecord through nested bindings tagged 2, 3
 * and 4 around a ConsentParser. validate throws on every input: a NullPointerException for null
 * and a ClassCastException otherwise.
 */
package unnamed;

public final class PolymorphicTypeValidator implements ValueMerger {

    public static final PolymorphicTypeValidator INSTANCE = new PolymorphicTypeValidator();

    static {
        Class type = ConsentRecord.class;
        Registry.register(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(type, Registry.withTag(Registry.bind(type, Registry.withTag(Registry.bind(type, new ConsentParser(1)), 2)), 3)), 4)));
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
