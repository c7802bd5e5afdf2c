package unnamed;

public final class ProtoMessageA extends ProtoMessageBase {
   private static final ProtoMessageA DEFAULT_INSTANCE;
   private int flags_;
   private float left_;
   private float top_;
   private float right_;
   private float bottom_;

   static {
      ProtoMessageA instance = new ProtoMessageA();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(ProtoMessageA.class, instance);
   }

   // Dispatches on the message operation requested by the runtime
   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase argument) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new MessageLayout(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessageA();
         case 4:
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
