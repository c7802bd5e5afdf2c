/*
 * When the class loads, registers with Registry a CodecType binding nested three levels deep:
 * CodecOption(1) innermost, then wrappers tagged 2 and 3. INSTANCE is the shared ValueMerger.
 */
package unnamed;

public final class CodecThreeFieldRegistrar implements ValueMerger {
    public static final CodecThreeFieldRegistrar INSTANCE = new CodecThreeFieldRegistrar();

    static {
        Class<CodecType> klass = CodecType.class;
        // The innermost bind is built first, and each withTag wraps the result before the next
        // bind.
        Registry.register(Registry.bind(klass, Registry.withTag(Registry.bind(klass, Registry.withTag(Registry.bind(klass, new CodecOption(1)), 2)), 3)));
    }

    @Override // unnamed.ValueMerger
    public final void merge(Object value, Object context) {
        if (value == null) {
            ValueHolder valueHolder = (ValueHolder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
