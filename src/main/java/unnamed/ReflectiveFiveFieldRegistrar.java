/*
 * When the class loads, registers with Registry a ReflectiveType binding nested five levels deep:
 * ReflectiveFieldDescriptor(1) innermost, wrapped by bindings tagged 2, 3, 4 and 5. INSTANCE is
 * the shared ValueMerger.
 */
package unnamed;

public final class ReflectiveFiveFieldRegistrar implements ValueMerger {
    public static final ReflectiveFiveFieldRegistrar INSTANCE = new ReflectiveFiveFieldRegistrar();

    static {
        Class<ReflectiveType> klass = ReflectiveType.class;
        // Read from the inside out: the tag-1 descriptor is bound first, and each withTag wraps
        // the previous result.
        Registry.register(Registry.bind(klass, Registry.withTag(Registry.bind(klass, Registry.withTag(Registry.bind(klass, Registry.withTag(Registry.bind(klass, Registry.withTag(Registry.bind(klass, new ReflectiveFieldDescriptor(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.ValueMerger
    public final void merge(Object value, Object context) {
        if (value == null) {
            ValueHolder valueHolder = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
