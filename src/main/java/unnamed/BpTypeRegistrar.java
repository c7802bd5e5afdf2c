/*
 * Registers a nested binding chain for PageRecord when the class loads, and exposes a shared
 * instance whose accept throws for every input.
 */
package unnamed;

public final class BpTypeRegistrar implements ObjectEncoder {
    public static final BpTypeRegistrar INSTANCE = new BpTypeRegistrar();

    static {
        Class<PageRecord> type = PageRecord.class;
        Class<PageRecord> type2 = PageRecord.class;
        Class<PageRecord> type3 = PageRecord.class;
        Class<PageRecord> type4 = PageRecord.class;
        Class<PageRecord> type5 = PageRecord.class;
        // The bindings nest from the inside out: a RecordParser of kind 1 is bound and tagged 2,
        // then each outer layer binds PageRecord again and adds tags 3, 4, 5 and 6, so the
        // registered chain carries five tags.
        Registry.register(Registry.bind(PageRecord.class,
                Registry.withTag(Registry.bind(type5,
                Registry.withTag(Registry.bind(type4, Registry.withTag(Registry.bind(type3, Registry.withTag(Registry.bind(type2,
                Registry.withTag(Registry.bind(type, new RecordParser(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object output) {
        // A null value ends in a NullPointerException from throw null; any other value ends in a
        // ClassCastException.
        if (value == null) {
            ValueHolder input = (ValueHolder) output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
