/*
 * Class initialization registers one ReflectiveTypeA binding with TagHolder(1) in Registry. encode
 * always throws: NullPointerException for null, ClassCastException otherwise.
 */
package unnamed;

public final class ReflectiveEncoder2 implements ObjectEncoder {
    public static final ReflectiveEncoder2 INSTANCE = new ReflectiveEncoder2();

    static {
        Registry.register(Registry.bind(ReflectiveTypeA.class, new TagHolder(1)));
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
