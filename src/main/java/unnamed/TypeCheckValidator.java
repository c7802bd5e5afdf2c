/*
 * Singleton ValueMerger whose class loading registers a ReflectiveTypeA binding nested three deep,
 * tagged 2 then 3 around ReflectiveFieldDescriptor(1).
 */
package unnamed;

public final class TypeCheckValidator implements ValueMerger {
    public static final TypeCheckValidator INSTANCE;

    static {
        TypeCheckValidator typeCheckValidator = new TypeCheckValidator();
        INSTANCE = typeCheckValidator;
        Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)), 3)));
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
