package unnamed;

public final class HrDescriptorSerializer implements uz0 {
    public static final HrDescriptorSerializer INSTANCE = new HrDescriptorSerializer();

    static {
        Outlines.finishDescriptor(Outlines.describeAttributes(hr2.class,
                DescriptorNesting.wrapAtTag(Outlines.describeAttributes(hr2.class, new qq2(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Any non-null value is rejected.
        if (value == null) {
            vz0 encoderContext = (vz0) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
