/*
 * Registers a three-level binding for ReflectiveTypeA when the class loads, and provides a
 * ValueMerger whose merge rejects every call: a null value ends in a NullPointerException from
 * throw null, and any other value ends in a ClassCastException.
 */
package unnamed;

public final class FailingCodecAdapter implements ValueMerger {
    public static final FailingCodecAdapter INSTANCE = new FailingCodecAdapter(); // Singleton.

    static {
        // Built inside out: the descriptor made with 1 is bound, tagged 2, bound again, tagged 3,
        // bound a third time, and registered once.
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(
                ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(ReflectiveTypeA.class,
                        new ReflectiveFieldDescriptor(1)),
                        2)),
                3)));
    }

    @Override
    public final void merge(Object value, Object context) {
        if (value == null) {
            ValueHolder holder = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
