/*
 * Singleton ValueMerger whose class loading registers one ReflectiveTypeA binding to
 * ReflectiveFieldDescriptor(1).
 */
package unnamed;

public final class ClassValidator implements ValueMerger {
    public static final ClassValidator INSTANCE;

    static {
        ClassValidator classValidator = new ClassValidator();
        INSTANCE = classValidator;
        Registry.register(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)));
    }

    /**
     * Never returns: a null value gives NullPointerException, and anything else gives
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
