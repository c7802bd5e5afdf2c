/*
 * Same throwing singleton merger as EmptyObjectMapper, but its initializer registers
 * ReflectiveTypeA bound three levels deep.
 */
package unnamed;

public final class EmptyObjectMapperB implements ValueMerger {
   public static final EmptyObjectMapperB INSTANCE = new EmptyObjectMapperB();

   @Override
   public final void accept(Object value, Object context) {
      if (value == null) {
         ValueHolder holder = (ValueHolder)context;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Class innerType = ReflectiveTypeA.class;
      Class middleType = ReflectiveTypeA.class;
      Class outerType = ReflectiveTypeA.class;
      // Read inside out: the descriptor is bound, tagged 2, bound again, tagged 3, bound a third
      // time, and only the outermost binding is registered.
      Registry.register(Registry.bind(outerType, Registry.withTag(Registry.bind(middleType, Registry.withTag(Registry.bind(innerType, new ReflectiveFieldDescriptor(1)), 2)), 3)));
   }
}
