package unnamed;

public final class UkDescriptorSerializer implements uz0 {
    public static final UkDescriptorSerializer INSTANCE = new UkDescriptorSerializer();

    static {
        Outlines.finishDescriptor(Outlines.describeFields(uk2.class,
                Outlines.nestAtTag(Outlines.describeFields(uk2.class,
                        Outlines.nestAtTag(Outlines.describeFields(uk2.class, new dk2(1)), 2)), 3)));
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
