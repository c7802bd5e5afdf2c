/*
 * Singleton ValueMerger whose accept throws in every case, while class initialization registers a
 * binding for ReflectiveTypeA.
 */
package unnamed;

public final class EmptyObjectMapper implements ValueMerger {
   public static final EmptyObjectMapper INSTANCE = new EmptyObjectMapper();

   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         ValueHolder holder = (ValueHolder)context;
         // throw null raises a NullPointerException.
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Class type = ReflectiveTypeA.class;
      Registry.register(Registry.bind(type, new ReflectiveFieldDescriptor(1)));
   }
}
