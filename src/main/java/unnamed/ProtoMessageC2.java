package unnamed;

public final class ProtoMessageC2 extends yg2 {
   private static final ProtoMessageC2 defaultInstance = new ProtoMessageC2();
   private int flags = 0;
   private float scale;
   private Object payload;

   static {
      yg2.d(ProtoMessageC2.class, defaultInstance);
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
            Object[] objects = new Object[]{"", "", ""};
            return new xh2(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageC2();
         case 4:
            return new ProtoMessageC2Builder(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
