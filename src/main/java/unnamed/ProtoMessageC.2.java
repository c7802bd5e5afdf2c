package unnamed;

public final class ProtoMessageC extends ProtoMessageBase {
   private static final ProtoMessageC DEFAULT_INSTANCE;
   private int count_;
   private ProtoMessageCConfig config_;
   private float ratio_;
   private ProtoList entries_ = ProtoArrayList.EMPTY;

   static {
      ProtoMessageC instance = new ProtoMessageC();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(ProtoMessageC.class, instance);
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
            Object[] objects = new Object[]{"", "", "", ProtoMessageCEntry.class, ""};
            return new MessageLayout(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessageC();
         case 4:
            return new ProtoMessageCBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
