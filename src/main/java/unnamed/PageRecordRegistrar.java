/*
 * Registers a chain of bindings for PageRecord when the class loads, and exposes one shared
 * instance as an ObjectEncoder whose accept never completes normally.
 */
package unnamed;

public final class PageRecordRegistrar implements ObjectEncoder {
    public static final PageRecordRegistrar INSTANCE = new PageRecordRegistrar();

    static {
        // All four locals hold PageRecord.class and feed the inner bind calls.
        Class<PageRecord> type = PageRecord.class;
        Class<PageRecord> type2 = PageRecord.class;
        Class<PageRecord> type3 = PageRecord.class;
        Class<PageRecord> type4 = PageRecord.class;
        // Built inside out: a RecordParser(1) is bound to PageRecord, then tags 2, 3, 4 and 5 are
        // applied in turn. Each result is bound to PageRecord again, and only the outermost
        // binding is registered.
        Registry.register(
                Registry.bind(
                        PageRecord.class,
                        Registry.withTag(
                                Registry.bind(
                                        type4,
                                        Registry.withTag(
                                                Registry.bind(
                                                        type3,
                                                        Registry.withTag(
                                                                Registry.bind(
                                                                        type2,
                                                                        Registry.withTag(
                                                                                Registry.bind(
                                                                                        type,
                                                                                        new RecordParser(1)
                                                                                ),
                                                                                2
                                                                        )
                                                                ),
                                                                3
                                                        )
                                                ),
                                                4
                                        )
                                ),
                                5
                        )
                )
        );
    }

    @Override
    public final void accept(Object value, Object target) {
        // The holder cast runs first, so a target that is not a ValueHolder throws
        // ClassCastException. Otherwise throw null raises a NullPointerException, and any non-null
        // value throws ClassCastException.
        if (value == null) {
            ValueHolder holder = (ValueHolder) target;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
