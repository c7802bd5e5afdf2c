/*
 * Registers a single ConsentRecord binding to ConsentParser(1) when the class loads. merge accepts
 * nothing: it throws NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class ConsentTypeAdapter implements ValueMerger {

    public static final ConsentTypeAdapter INSTANCE = new ConsentTypeAdapter();

    static {
        Registry.register(Registry.bind(
            ConsentRecord.class,
            new ConsentParser(1)
        ));
    }

    @Override
    public final void merge(Object value, Object context) {
        if (value == null) {
            ValueHolder holder = (ValueHolder) context;
            // A null value is rejected with a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
