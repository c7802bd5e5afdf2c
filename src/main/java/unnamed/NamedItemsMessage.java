/*
 * A generated-message type with a string field and a list field; one default instance is made and
 * registered with GeneratedMessage when the class loads, and dynamicMethod answers the runtime
 * from it.
 */
package unnamed;

public final class NamedItemsMessage extends GeneratedMessage {
   private static final NamedItemsMessage DEFAULT_INSTANCE;
   private String name_ = "";
   private ProtoArrayList items_ = ProtoArrayList.EMPTY;

   static {
      NamedItemsMessage instance = new NamedItemsMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(NamedItemsMessage.class, instance);
   }

   // Dispatches on the message operation requested by the runtime
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage argument) {
      // Codes are shifted down by one, so method 1 lands on case 0; method 2 and any code outside
      // 1 to 6 return null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ProtoMessageB.class};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new NamedItemsMessage();
         case 4:
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
