package unnamed;

public final class UkDescriptorSerializer implements ObjectEncoder {
    public static final UkDescriptorSerializer INSTANCE = new UkDescriptorSerializer();

    static {
        Outlines.finishDescriptor(Outlines.describeFields(ReflectiveTypeA.class,
                Outlines.nestAtTag(Outlines.describeFields(ReflectiveTypeA.class,
                        Outlines.nestAtTag(Outlines.describeFields(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)), 3)));
    }

    @Override
    public final void serialize(Object value, Object context) {
        // Any non-null value is rejected.
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
