package unnamed;

public final class BpDescriptorSerializer implements uz0 {
    public static final BpDescriptorSerializer INSTANCE = new BpDescriptorSerializer();

    static {
        Outlines.finishDescriptor(Outlines.describeProperties(bp2.class,
                Outlines.nestAtIndex(Outlines.describeProperties(bp2.class,
                        Outlines.nestAtIndex(Outlines.describeProperties(bp2.class, new fo2(1)), 2)), 3)));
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
