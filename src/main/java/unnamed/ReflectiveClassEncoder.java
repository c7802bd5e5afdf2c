/*
 * Class initialization registers a chain of ReflectiveTypeA bindings in Registry. encode never
 * returns normally: NullPointerException for a null value, ClassCastException otherwise.
 */
package unnamed;

public final class ReflectiveClassEncoder implements ObjectEncoder {
    public static final ReflectiveClassEncoder INSTANCE = new ReflectiveClassEncoder();

    static {
        final Class<ReflectiveTypeA> firstType = ReflectiveTypeA.class;
        final Class<ReflectiveTypeA> secondType = ReflectiveTypeA.class;
        final Class<ReflectiveTypeA> thirdType = ReflectiveTypeA.class;
        final Class<ReflectiveTypeA> fourthType = ReflectiveTypeA.class;
        // The chain is built inside out: the innermost binding holds TagHolder(1), successive
        // withTag calls add tags 2 to 5, and the outermost bind is what gets registered.
        Registry.register(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(fourthType, Registry.withTag(Registry.bind(thirdType, Registry.withTag(Registry.bind(secondType, Registry.withTag(Registry.bind(firstType, new TagHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
