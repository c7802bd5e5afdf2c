/*
 * Keeps a singleton whose class initialization registers a binding for ReflectiveTypeA, built from
 * a ReflectiveFieldDescriptor(1) binding that is wrapped with tag 2.
 */
package unnamed;

public final class ReflectiveCodecRegistration implements ValueMerger {
   public static final ReflectiveCodecRegistration INSTANCE;

   static {
      ReflectiveCodecRegistration instance = new ReflectiveCodecRegistration();
      INSTANCE = instance;
      Class type = ReflectiveTypeA.class;
      Registry.register(Registry.bind(ReflectiveTypeA.class, Registry.withTag(Registry.bind(type, new ReflectiveFieldDescriptor(1)), 2)));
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
