package unnamed;

public final class ProtoMessageE extends yg2 {
   private static final ProtoMessageE defaultInstance = new ProtoMessageE();
   private int flags;
   private long createdAt;
   private long updatedAt;
   private long startedAt;
   private float focalLength;

   static {
      yg2.d(ProtoMessageE.class, defaultInstance);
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
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new xh2(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageE();
         case 4:
            return new SharedMessageBuilder(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
