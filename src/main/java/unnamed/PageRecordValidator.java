/*
 * Registers a doubly tagged parser binding for PageRecord when the class loads and offers a
 * singleton ValueMerger whose validate never returns normally.
 */
package unnamed;

public final class PageRecordValidator
implements ValueMerger {
    public static final PageRecordValidator INSTANCE = new PageRecordValidator();

    static {
        Class<PageRecord> cls = PageRecord.class;
        Class<PageRecord> cls2 = PageRecord.class;
        // Wraps a RecordParser(1) binding in two tag layers, 2 inside 3, before the outer binding
        // to PageRecord is registered.
        Registry.register(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(cls2, Registry.withTag(Registry.bind(cls, new RecordParser(1)), 2)), 3)));
    }

    @Override
    public final void validate(Object object, Object context) {
        // A null object casts context and throws NullPointerException via throw null; any other
        // object throws ClassCastException.
        if (object == null) {
            ValueHolder valueHolder = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
