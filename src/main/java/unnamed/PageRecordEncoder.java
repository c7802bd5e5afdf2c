/*
 * Shared encoder instance whose class load registers a nested chain of tagged bindings for
 * PageRecord.
 */
package unnamed;

public final class PageRecordEncoder implements ValueMerger {
    public static final PageRecordEncoder INSTANCE;

    static {
        PageRecordEncoder encoder = new PageRecordEncoder();
        INSTANCE = encoder;
        // Built inside out: a RecordParser with 1 is bound to PageRecord and tagged 2, and each
        // further bind-and-tag step raises the tag by one up to 9, before a final bind and
        // registration.
        Registry.register(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, new RecordParser(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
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
