/*
 * Throwing singleton merger whose class initializer registers a three-level nested binding of
 * PageRecord around a RecordParser.
 */
package unnamed;

public final class EmptyObjectMapperC implements ValueMerger {
   public static final EmptyObjectMapperC INSTANCE = new EmptyObjectMapperC();

   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         ValueHolder holder = (ValueHolder)context;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Class innerType = PageRecord.class;
      Class middleType = PageRecord.class;
      Class outerType = PageRecord.class;
      // The nesting mirrors EmptyObjectMapperB: inner bind, tag 2, bind, tag 3, outer bind; only
      // the bound type and the parser differ.
      Registry.register(Registry.bind(outerType, Registry.withTag(Registry.bind(middleType, Registry.withTag(Registry.bind(innerType, new RecordParser(1)), 2)), 3)));
   }
}
