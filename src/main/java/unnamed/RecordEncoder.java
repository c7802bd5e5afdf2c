/*
 * Registers tag bindings for EncodedRecord once, when the class loads, and exposes one shared
 * encoder instance; its accept method throws on every input rather than writing anything.
 */
package unnamed;

public final class RecordEncoder
	implements ObjectEncoder
{
	public static final RecordEncoder INSTANCE = new RecordEncoder();

	static {
		// The innermost binding pairs EncodedRecord with FieldTag(1); each enclosing withTag wraps
		// the previous binding with the next number, 2 up to 8, and only the outermost result is
		// registered.
		Registry.register(
			Registry.bind(EncodedRecord.class, Registry.withTag(
			Registry.bind(EncodedRecord.class, Registry.withTag(
			Registry.bind(EncodedRecord.class, Registry.withTag(
			Registry.bind(EncodedRecord.class, Registry.withTag(
			Registry.bind(EncodedRecord.class, Registry.withTag(
			Registry.bind(EncodedRecord.class, Registry.withTag(
			Registry.bind(EncodedRecord.class, Registry.withTag(
			Registry.bind(EncodedRecord.class, new FieldTag(1)),
			2)), 3)), 4)), 5)), 6)), 7)), 8)));
	}

	@Override // unnamed.ObjectEncoder
	public final void accept(Object value, Object output) {
		// Only a null value gets past the record cast; every path throws.
		if (value == null) {
			// The output cast comes first, so a null value with an output that is not a
			// ValueHolder throws ClassCastException, not NullPointerException.
			ValueHolder context = (ValueHolder) output;
			throw null;
		}
		// Any non-null value ends here.
		throw new ClassCastException();
	}
}
