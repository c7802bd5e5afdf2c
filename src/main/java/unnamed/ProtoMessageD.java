/*
 * Generated protobuf message with a single repeated list field that starts as
 * ProtoArrayList.EMPTY; dynamicMethod supplies its MessageInfo, new instances and the default.
 */
package unnamed;

public final class ProtoMessageD extends GeneratedMessage {
   private static final ProtoMessageD defaultInstance = new ProtoMessageD();
   private ProtoArrayList fields = ProtoArrayList.EMPTY;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessageD.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         // Code 2 and any unknown code fall through to null.
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{""};
            return new MessageInfo(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageD();
         case 4:
            // Code 5 wraps the default instance, while code 6 returns it directly.
            return new DefaultInstanceWrapper(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
