/*
 * Registers a nested ConsentRecord binding chain when the class loads, and offers a shared
 * instance whose accept throws for every input.
 */
package unnamed;

public final class Uk2TypeRegistrar implements ObjectEncoder {
    public static final Uk2TypeRegistrar INSTANCE = new Uk2TypeRegistrar();

    static {
        Class<ConsentRecord> type = ConsentRecord.class;
        Class<ConsentRecord> type2 = ConsentRecord.class;
        Class<ConsentRecord> type3 = ConsentRecord.class;
        Class<ConsentRecord> type4 = ConsentRecord.class;
        // Built from the inside out: a ConsentParser of kind 1 is bound and tagged 2, then three
        // more bindings add tags 3, 4 and 5.
        Registry.register(Registry.bind(ConsentRecord.class,
                Registry.withTag(Registry.bind(type4, Registry.withTag(Registry.bind(type3,
                Registry.withTag(Registry.bind(type2, Registry.withTag(Registry.bind(type, new ConsentParser(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object output) {
        // Null input raises a NullPointerException through throw null; other input raises a
        // ClassCastException.
        if (value == null) {
            ValueHolder input = (ValueHolder) output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
