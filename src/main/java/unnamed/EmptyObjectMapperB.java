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
      Registry.finish(Registry.wrap(outerType, SubtypeAnnotator.nest(Registry.wrap(middleType, SubtypeAnnotator.nest(Registry.wrap(innerType, new ReflectiveFieldDescriptor(1)), 2)), 3)));
   }
}
