/*
 * Registers a four-level chain of ConsentRecord bindings once, when the class loads. Its merger
 * never merges anything: merge throws a NullPointerException for a null value and a
 * ClassCastException for any other value.
 */
package unnamed;

public final class ConsentChainTypeAdapter implements ValueMerger {

    public static final ConsentChainTypeAdapter INSTANCE =
        new ConsentChainTypeAdapter();

    static {
        // The chain is built from the inside out. The innermost bind holds ConsentParser(1), and
        // each outer bind wraps the one before it, tagged 2, then 3, then 4. Only the outermost
        // binding is registered.
        Registry.register(
            Registry.bind(
                ConsentRecord.class,
                Registry.withTag(
                    Registry.bind(
                        ConsentRecord.class,
                        Registry.withTag(
                            Registry.bind(
                                ConsentRecord.class,
                                Registry.withTag(
                                    Registry.bind(
                                        ConsentRecord.class,
                                        new ConsentParser(1)
                                    ),
                                    2
                                )
                            ),
                            3
                        )
                    ),
                    4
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
