/*
 * Registers a binding for PageRecord that carries two tags when the class loads. Its accept method
 * encodes nothing and throws for every input.
 */
package unnamed;

public final class Bp2ListRegistrar implements ObjectEncoder {
    public static final Bp2ListRegistrar INSTANCE = new Bp2ListRegistrar();

    static {
        Class<PageRecord> type = PageRecord.class;
        // The innermost binding wraps a RecordParser of kind 1, and withTag adds tag 2 around it.
        Registry.register(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(type, new RecordParser(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object output) {
        // For null input, throw null raises a NullPointerException; any other value gets a
        // ClassCastException.
        if (value == null) {
            ValueHolder input = (ValueHolder) output;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
