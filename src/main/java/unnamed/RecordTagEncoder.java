package unnamed;

public final class RecordTagEncoder
	implements ObjectEncoder
{
	public static final RecordTagEncoder INSTANCE = new RecordTagEncoder();

	static {
		EncoderDescriptors.finish(EncoderDescriptors.forField(EncodedRecord.class, new FieldTag(1)));
	}

	@Override // unnamed.ObjectEncoder
	public final void accept(Object obj, Object obj2) {
		// Only a null value gets past the record cast; every path throws.
		if (obj == null) {
			ValueHolder context = (ValueHolder) obj2;
			throw null;
		}
		throw new ClassCastException();
	}
}
