/*
 * Singleton ValueMerger whose class loading registers a ConsentRecord binding nested four deep,
 * tagged 2, 3 and 4 from the inside out around ConsentParser(1).
 */
package unnamed;

public final class ExtendedCastValidator implements ValueMerger {
    public static final ExtendedCastValidator INSTANCE;

    static {
        ExtendedCastValidator extendedCastValidator = new ExtendedCastValidator();
        INSTANCE = extendedCastValidator;
        Registry.register(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(ConsentRecord.class, new ConsentParser(1)), 2)), 3)), 4)));
    }

    /**
     * Never returns: a null value ends in NullPointerException, and any other value in
     * ClassCastException.
     */
    @Override // unnamed.ValueMerger
    public final void check(Object value, Object holder) {
        if (value == null) {
            ((ValueHolder) holder).getClass();
            throw null;
        }
        throw new ClassCastException();
    }
}
