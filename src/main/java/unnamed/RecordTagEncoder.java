package unnamed;

public final class RecordTagEncoder
	implements ObjectEncoder
{
	public static final RecordTagEncoder INSTANCE = new RecordTagEncoder();

	static {
		Registry.register(Registry.bind(EncodedRecord.class, new FieldTag(1)));
	}

	@Override // unnamed.ObjectEncoder
	public final void accept(Object value, Object output) {
		// Only a null value gets past the record cast; every path throws.
		if (value == null) {
			ValueHolder context = (ValueHolder) output;
			throw null;
		}
		throw new ClassCastException();
	}
}
