/*
 * Loading this class registers a binding for ReflectiveTypeA, built from a
 * ReflectiveFieldDescriptor and wrapped in two rounds of withTag and rebinding, first with tag 2
 * and then with tag 3. Any static access, such as reading INSTANCE, runs that registration first.
 */
package unnamed;

public final class ReflectiveTypeASchemaRegistrar implements ValueMerger {
    public static final ReflectiveTypeASchemaRegistrar INSTANCE = new ReflectiveTypeASchemaRegistrar();

    static {
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)), 3)));
    }

    // Only the static registration is used; merging always fails.
    @Override
    public final void merge(Object value, Object context) {
        if (value == null) {
            ValueHolder holder = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
