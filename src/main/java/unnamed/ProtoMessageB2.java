package unnamed;

public final class ProtoMessageB2 extends yg2 {
   private static final ProtoMessageB2 defaultInstance = new ProtoMessageB2();
   private int flags = 0;
   private Object payload;

   static {
      yg2.d(ProtoMessageB2.class, defaultInstance);
   }

   @Override
   public final Object i(int method, yg2 other) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", PayloadMessage.class, AlternatePayloadMessage.class};
            return new xh2(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageB2();
         case 4:
            return new ProtoMessageB2Builder(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
