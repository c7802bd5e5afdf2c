/*
 * Keeps a singleton whose class initialization registers a binding for CodecType, built from a
 * CodecOption(1) binding that is wrapped with tag 2 and then tag 3.
 */
package unnamed;

public final class CodecRegistration implements ValueMerger {
   public static final CodecRegistration INSTANCE;

   static {
      CodecRegistration instance = new CodecRegistration();
      INSTANCE = instance;
      Class type = CodecType.class;
      Registry.register(Registry.bind(CodecType.class, Registry.withTag(Registry.bind(type, Registry.withTag(Registry.bind(type, new CodecOption(1)), 2)), 3)));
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
