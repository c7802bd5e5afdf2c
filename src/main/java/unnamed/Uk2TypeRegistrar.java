package unnamed;

public final class Uk2TypeRegistrar implements ObjectEncoder {
    public static final Uk2TypeRegistrar INSTANCE = new Uk2TypeRegistrar();

    static {
        Class<ConsentRecord> type = ConsentRecord.class;
        Class<ConsentRecord> type2 = ConsentRecord.class;
        Class<ConsentRecord> type3 = ConsentRecord.class;
        Class<ConsentRecord> type4 = ConsentRecord.class;
        Registry.complete(Registry.linkClass(ConsentRecord.class,
                Registry.atPosition(Registry.linkClass(type4, Registry.atPosition(Registry.linkClass(type3,
                Registry.atPosition(Registry.linkClass(type2, Registry.atPosition(Registry.linkClass(type, new ConsentParser(1)), 2)), 3)), 4)), 5)));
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
