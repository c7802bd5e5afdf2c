/*
 * Shared encoder instance whose class load also registers a nested chain of four tagged bindings
 * for ReflectiveTypeA.
 */
package unnamed;

public final class NestedReflectiveTypeEncoder implements ValueMerger {
    public static final NestedReflectiveTypeEncoder INSTANCE;

    static {
        NestedReflectiveTypeEncoder encoder = new NestedReflectiveTypeEncoder();
        INSTANCE = encoder;
        // Built inside out: the descriptor with 1 is bound and tagged 2, bound again and tagged 3,
        // bound and tagged 4, then bound a last time and registered.
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object holder) {
        if (value == null) {
            ValueHolder valueHolder = (ValueHolder) holder;
            throw null;
        }
        // Any non-null value is rejected with a ClassCastException.
        throw new ClassCastException();
    }
}
