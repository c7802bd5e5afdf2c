/*
 * Keeps a singleton whose class initialization registers a binding for CodecType, built from a
 * CodecOption(1) binding that is wrapped with tag 2.
 */
package unnamed;

public final class BasicCodecRegistration implements ValueMerger {
   public static final BasicCodecRegistration INSTANCE;

   static {
      BasicCodecRegistration instance = new BasicCodecRegistration();
      INSTANCE = instance;
      Class type = CodecType.class;
      Registry.register(Registry.bind(CodecType.class, Registry.withTag(Registry.bind(type, new CodecOption(1)), 2)));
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
