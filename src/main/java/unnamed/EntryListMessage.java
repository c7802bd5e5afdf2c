/*
 * A protobuf-lite message whose runtime operations run through dynamicMethod; its single default
 * instance is built and registered when the class loads.
 */
package unnamed;

public final class EntryListMessage extends GeneratedMessage {
   private static final EntryListMessage DEFAULT_INSTANCE;
   private int count_;
   private ProtoMessageCConfig config_;
   private float ratio_;
   private ProtoArrayList entries_ = ProtoArrayList.EMPTY;

   static {
      EntryListMessage instance = new EntryListMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(EntryListMessage.class, instance);
   }

   // Dispatches on the message operation requested by the runtime
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage argument) {
      // The switch is on method minus one, so method 1 returns the byte 1, 3 message info over the
      // default instance, 4 a new empty message, 5 a DefaultInstanceWrapper and 6 the default
      // instance; 2 and any other value return null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", ProtoMessageCEntry.class, ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new EntryListMessage();
         case 4:
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
