package unnamed;

public final class ProtoMessageD extends yg2 {
   private static final ProtoMessageD defaultInstance = new ProtoMessageD();
   private bh2 fields = pg2.W;

   static {
      yg2.d(ProtoMessageD.class, defaultInstance);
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
            Object[] objects = new Object[]{""};
            return new xh2(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageD();
         case 4:
            return new SharedMessageBuilder(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
