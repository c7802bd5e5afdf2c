package unnamed;

public final class ProtoMessageD extends ProtoMessageBase {
   private static final ProtoMessageD DEFAULT_INSTANCE;
   private int version_;
   private ProtoPrimitiveList values_ = ProtoPrimitiveArrayList.EMPTY;

   static {
      ProtoMessageD instance = new ProtoMessageD();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(ProtoMessageD.class, instance);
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
            Object[] objects = new Object[]{"", ""};
            return new MessageLayout(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessageD();
         case 4:
            return new ProtoMessageDBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
