/*
 * Class initialization registers a chain of ReflectiveTypeA bindings in Registry, with
 * TagHolder(1) innermost and tags 2 and 3 applied outward. encode always throws:
 * NullPointerException for a null value, ClassCastException otherwise.
 */
package unnamed;

public final class ReflectiveDualEncoder implements ObjectEncoder {
    public static final ReflectiveDualEncoder INSTANCE = new ReflectiveDualEncoder();

    static {
        final Class<ReflectiveTypeA> firstType = ReflectiveTypeA.class;
        final Class<ReflectiveTypeA> secondType = ReflectiveTypeA.class;
        Registry.register(Registry.bind(ReflectiveTypeA.class,
                Registry.withTag(Registry.bind(secondType, Registry.withTag(Registry.bind(firstType, new TagHolder(1)), 2)), 3)));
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
