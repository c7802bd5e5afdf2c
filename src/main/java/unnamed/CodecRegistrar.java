/*
 * Singleton value merger whose class loading registers a ConsentRecord binding built from a
 * ConsentParser and tag 2.
 */
package unnamed;

public final class CodecRegistrar implements ValueMerger {
    public static final CodecRegistrar INSTANCE = new CodecRegistrar();

    static {
        Class<ConsentRecord> recordClass = ConsentRecord.class;
        Registry.register(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(recordClass, new ConsentParser(1)), 2)));
    }

    @Override
    public final void merge(Object value, Object context) {
        if (value == null) {
            ValueHolder target = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
