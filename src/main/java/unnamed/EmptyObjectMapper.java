package unnamed;

public final class EmptyObjectMapper implements ValueMerger {
   public static final EmptyObjectMapper INSTANCE = new EmptyObjectMapper();

   @Override
   public final void accept(Object frame, Object listener) {
      if (frame == null) {
         ValueHolder holder = (ValueHolder)listener;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      Class suppliers = ReflectiveTypeA.class;
      Registry.finish(Registry.wrap(suppliers, new ReflectiveFieldDescriptor(1)));
   }
}
