package unnamed;

public final class ReflectiveThreeFieldRegistrar implements ValueMerger {
    public static final ReflectiveThreeFieldRegistrar INSTANCE = new ReflectiveThreeFieldRegistrar();

    static {
        Class<ReflectiveType> klass = ReflectiveType.class;
        CodecHub.register(CodecHub.bindReflective(klass, FieldTags.annotate(CodecHub.bindReflective(klass, FieldTags.annotate(CodecHub.bindReflective(klass, new ReflectiveFieldDescriptor(1)), 2)), 3)));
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
