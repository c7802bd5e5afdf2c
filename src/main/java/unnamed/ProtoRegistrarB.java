/*
 * Registers a PageRecord binding once, at class load, built from RecordParser(1) and wrapped with
 * tag 2 and then tag 3. validate never returns: throw null raises NullPointerException for a null
 * value, and any other value gets ClassCastException.
 */
package unnamed;

public final class ProtoRegistrarB implements ObjectEncoder {
    public static final ProtoRegistrarB INSTANCE = new ProtoRegistrarB();

    static {
        Registry.register(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, new RecordParser(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder
    public final void validate(Object value, Object context) {
        if (value == null) {
            ValueHolder encoderContext = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
