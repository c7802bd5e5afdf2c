package unnamed;

public final class HrDescriptorSerializer implements ObjectEncoder {
    public static final HrDescriptorSerializer INSTANCE = new HrDescriptorSerializer();

    static {
        Outlines.finishDescriptor(Outlines.describeAttributes(ReflectiveTypeA.class,
                DescriptorNesting.wrapAtTag(Outlines.describeAttributes(ReflectiveTypeA.class, new ReflectiveFieldDescriptor(1)), 2)));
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
