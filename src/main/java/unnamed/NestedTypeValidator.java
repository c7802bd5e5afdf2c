/*
 * Registers nested tag bindings for ReflectiveTypeA four levels deep, with tags 1 to 4, when the
 * class loads. check() never returns normally.
 */
package unnamed;

public final class NestedTypeValidator implements ValueMerger {
    public static final NestedTypeValidator INSTANCE = new NestedTypeValidator();

    static {
        Class<ReflectiveTypeA> first = ReflectiveTypeA.class;
        Class<ReflectiveTypeA> second = ReflectiveTypeA.class;
        Class<ReflectiveTypeA> third = ReflectiveTypeA.class;
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(third, Registry.withTag(Registry.bind(second, Registry.withTag(Registry.bind(first, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void check(Object value, Object holder) {
        // A null value throws NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            ValueHolder valueHolder = (ValueHolder) holder;
            throw null;
        }
        throw new ClassCastException();
    }
}
