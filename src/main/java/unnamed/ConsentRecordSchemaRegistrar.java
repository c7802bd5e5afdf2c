/*
 * Loading this class registers a binding for ConsentRecord, built from a CodecOption, passed
 * through withTag with 2 and bound again. Reading INSTANCE or any other static member first runs
 * that registration.
 */
package unnamed;

public final class ConsentRecordSchemaRegistrar implements ValueMerger {
    public static final ConsentRecordSchemaRegistrar INSTANCE = new ConsentRecordSchemaRegistrar();

    static {
        Registry.register(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(ConsentRecord.class, new CodecOption(1)), 2)));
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
