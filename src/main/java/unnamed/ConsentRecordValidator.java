/*
 * Registers a parser binding for ConsentRecord when the class loads and offers a singleton
 * ValueMerger whose validate never returns normally.
 */
package unnamed;

public final class ConsentRecordValidator
implements ValueMerger {
    public static final ConsentRecordValidator INSTANCE = new ConsentRecordValidator();

    static {
        Class<ConsentRecord> cls = ConsentRecord.class;
        Registry.register(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(cls, new ConsentParser(1)), 2)));
    }

    @Override
    public final void validate(Object object, Object context) {
        // For a null object, context is cast to ValueHolder and throw null raises a
        // NullPointerException; any non-null object raises ClassCastException.
        if (object == null) {
            ValueHolder valueHolder = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
