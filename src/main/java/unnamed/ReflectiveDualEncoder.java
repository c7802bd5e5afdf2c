package unnamed;

public final class ReflectiveDualEncoder implements ObjectEncoder {
    public static final ReflectiveDualEncoder INSTANCE = new ReflectiveDualEncoder();

    static {
        final Class<ReflectiveTypeA> firstType = ReflectiveTypeA.class;
        final Class<ReflectiveTypeA> secondType = ReflectiveTypeA.class;
        Registry.finish(Registry.bind(ReflectiveTypeA.class,
                TaggedValue.of(Registry.bind(secondType, TaggedValue.of(Registry.bind(firstType, new TagHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object aRef1, Object bContext1) {
        if (aRef1 == null) {
            ValueHolder key70 = (ValueHolder) bContext1;
            throw null;
        }
        throw new ClassCastException();
    }
}
