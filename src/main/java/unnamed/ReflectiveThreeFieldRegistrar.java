/*
 * When the class loads, registers with Registry a ReflectiveType binding nested three levels deep:
 * ReflectiveFieldDescriptor(1) innermost, then tags 2 and 3. INSTANCE is the shared ValueMerger.
 */
package unnamed;

public final class ReflectiveThreeFieldRegistrar implements ValueMerger {
    public static final ReflectiveThreeFieldRegistrar INSTANCE = new ReflectiveThreeFieldRegistrar();

    static {
        Class<ReflectiveType> klass = ReflectiveType.class;
        // The tag-1 descriptor is bound first, and each withTag wraps the previous result.
        Registry.register(Registry.bind(klass, Registry.withTag(Registry.bind(klass, Registry.withTag(Registry.bind(klass, new ReflectiveFieldDescriptor(1)), 2)), 3)));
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
