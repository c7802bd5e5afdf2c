/*
 * Registers a three-level chain of PageRecord bindings once, at class load. Its merger throws
 * NullPointerException for a null value and ClassCastException for any other value.
 */
package unnamed;

public final class PageRecordChainTypeAdapter implements ValueMerger {

    public static final PageRecordChainTypeAdapter INSTANCE = new PageRecordChainTypeAdapter();

    static {
        // Built from the inside out: RecordParser(1) is innermost and is wrapped with tag 2, then
        // tag 3. Only the outer binding is registered.
        Registry.register(
            Registry.bind(
                PageRecord.class,
                Registry.withTag(
                    Registry.bind(
                        PageRecord.class,
                        Registry.withTag(
                            Registry.bind(
                                PageRecord.class,
                                new RecordParser(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }

    @Override
    public final void merge(Object value, Object context) {
        if (value == null) {
            ValueHolder holder = (ValueHolder) context;
            // A null value is rejected with a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
