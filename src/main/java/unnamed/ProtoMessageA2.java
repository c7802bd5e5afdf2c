package unnamed;

public final class ProtoMessageA2 extends yg2 {
   private static final ProtoMessageA2 defaultInstance = new ProtoMessageA2();
   private int flags;
   private String label = "";
   private eh2 items = wh2.W;

   static {
      yg2.d(ProtoMessageA2.class, defaultInstance);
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
            Object[] objects = new Object[]{"", "", ProtoItemMessage.class, ""};
            return new xh2(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageA2();
         case 4:
            return new DefaultInstanceWrapper(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
