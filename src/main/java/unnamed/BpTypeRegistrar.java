package unnamed;

public final class BpTypeRegistrar implements ObjectEncoder {
    public static final BpTypeRegistrar INSTANCE = new BpTypeRegistrar();

    static {
        Class<PageRecord> type = PageRecord.class;
        Class<PageRecord> type2 = PageRecord.class;
        Class<PageRecord> type3 = PageRecord.class;
        Class<PageRecord> type4 = PageRecord.class;
        Class<PageRecord> type5 = PageRecord.class;
        Registry.complete(Registry.link(PageRecord.class,
                Registry.atIndex(Registry.link(type5,
                Registry.atIndex(Registry.link(type4, Registry.atIndex(Registry.link(type3, Registry.atIndex(Registry.link(type2,
                Registry.atIndex(Registry.link(type, new RecordParser(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object output) {
        if (value == null) {
            ValueHolder input = (ValueHolder) output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
