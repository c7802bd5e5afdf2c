package unnamed;

public final class CodecRegistration implements ValueMerger {
   public static final CodecRegistration INSTANCE;

   static {
      CodecRegistration instance = new CodecRegistration();
      INSTANCE = instance;
      Class type = CodecType.class;
      CodecHub.register(CodecHub.bind(CodecType.class, CodecHub.tag(CodecHub.bind(type, CodecHub.tag(CodecHub.bind(type, new CodecOption(1)), 2)), 3)));
   }

   @Override
   public final void merge(Object target, Object source) {
      if (target == null) {
         ValueHolder holder = (ValueHolder)source;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
