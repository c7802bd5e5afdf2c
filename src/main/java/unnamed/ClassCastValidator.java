/*
 * Singleton ValueMerger whose class loading registers a ConsentRecord binding nested three deep,
 * tagged 2 then 3 around ConsentParser(1).
 */
package unnamed;

public final class ClassCastValidator implements ValueMerger {
    public static final ClassCastValidator INSTANCE;

    static {
        ClassCastValidator classCastValidator = new ClassCastValidator();
        INSTANCE = classCastValidator;
        Registry.register(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(ConsentRecord.class, Registry.withTag(Registry.bind(ConsentRecord.class, new ConsentParser(1)), 2)), 3)));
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
