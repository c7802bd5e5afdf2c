/*
 * Registers a ConsentParser(1) binding for ConsentRecord when the class initializes; convert never
 * returns normally, ending in NullPointerException for a null value and ClassCastException
 * otherwise.
 */
package unnamed;

public final class TypeBridge implements ValueMerger {
   public static final TypeBridge INSTANCE = new TypeBridge();

   static {
      Registry.register(Registry.bind(ConsentRecord.class, new ConsentParser(1)));
   }

   @Override
   public final void convert(Object value, Object target) {
      if (value == null) {
         ValueHolder input = (ValueHolder) target;
         throw null;
      }
      throw new ClassCastException();
   }
}
