/*
 * Registers nested tag bindings for ReflectiveTypeA three levels deep, with tags 1 to 3, when the
 * class loads. check() never returns normally.
 */
package unnamed;

public final class ReflectiveTypeValidator implements ValueMerger {
    public static final ReflectiveTypeValidator INSTANCE = new ReflectiveTypeValidator();

    static {
        Class<ReflectiveTypeA> first = ReflectiveTypeA.class;
        Class<ReflectiveTypeA> second = ReflectiveTypeA.class;
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(second, Registry.withTag(Registry.bind(first, new TagValue(1)), 2)), 3)));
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
