/*
 * At class load it registers ConsentRecord bindings through Registry as a chain of ten bind calls.
 * The innermost call carries CodecOption(1), and the outer ones wrap it under tags 2 through 10.
 * merge ends by throwing in both of its branches.
 */
package unnamed;

public final class ReflectionRegistrar implements ValueMerger {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        Class recordType = ConsentRecord.class;
        Class recordType1 = ConsentRecord.class;
        Class recordType2 = ConsentRecord.class;
        Class recordType3 = ConsentRecord.class;
        Class recordType4 = ConsentRecord.class;
        Class recordType5 = ConsentRecord.class;
        Class recordType6 = ConsentRecord.class;
        Class recordType7 = ConsentRecord.class;
        Class recordType8 = ConsentRecord.class;
        // Read the nesting from the inside out: each outer bind receives the previous binding,
        // tagged with the next number, up to 10.
        Registry.register(Registry.bind(recordType, Registry.withTag(Registry.bind(recordType8, Registry.withTag(Registry.bind(recordType7, Registry.withTag(Registry.bind(recordType6, Registry.withTag(Registry.bind(recordType5, Registry.withTag(Registry.bind(recordType4, Registry.withTag(Registry.bind(recordType3, Registry.withTag(Registry.bind(recordType2, Registry.withTag(Registry.bind(recordType1, Registry.withTag(Registry.bind(recordType, new CodecOption(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void merge(Object value, Object result) {
        if (value == null) {
            ValueHolder holder = (ValueHolder) result;
            throw null;
        }
        throw new ClassCastException();
    }
}
