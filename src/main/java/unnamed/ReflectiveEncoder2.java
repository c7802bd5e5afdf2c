package unnamed;

public final class ReflectiveEncoder2 implements ObjectEncoder {
    public static final ReflectiveEncoder2 INSTANCE = new ReflectiveEncoder2();

    static {
        Registry.finish(Registry.bind(ReflectiveTypeA.class, new TagHolder(1)));
    }

    @Override
    public final void encode(Object purpleRef, Object redContext) {
        if (purpleRef == null) {
            ValueHolder key70 = (ValueHolder) redContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
