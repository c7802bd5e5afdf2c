/*
 * Loading this class registers a binding for PageRecord, built from a RecordParser, passed through
 * withTag with 2 and bound again. Any static access, such as reading INSTANCE, runs it first.
 */
package unnamed;

public final class PageRecordSchemaRegistrar implements ValueMerger {
    public static final PageRecordSchemaRegistrar INSTANCE = new PageRecordSchemaRegistrar();

    static {
        Registry.register(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, new RecordParser(1)), 2)));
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
