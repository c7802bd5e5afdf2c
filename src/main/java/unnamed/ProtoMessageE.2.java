package unnamed;

public final class ProtoMessageE extends ProtoMessageBase {
   private static final ProtoMessageE DEFAULT_INSTANCE;
   private String name_ = "";
   private ProtoList items_ = ProtoArrayList.EMPTY;

   static {
      ProtoMessageE instance = new ProtoMessageE();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(ProtoMessageE.class, instance);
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
            Object[] objects = new Object[]{"", "", ProtoMessageB.class};
            return new MessageLayout(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessageE();
         case 4:
            return new ProtoMessageDBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
