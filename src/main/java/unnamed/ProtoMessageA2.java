/*
 * Generated protobuf message with a flags int, a string label and a repeated list. Its only
 * method, dynamicMethod, maps small integer codes to metadata, new instances and the shared
 * default.
 */
package unnamed;

public final class ProtoMessageA2 extends GeneratedMessage {
   private static final ProtoMessageA2 defaultInstance = new ProtoMessageA2();
   private int flags;
   private String label = "";
   private ProtoArrayList items = ProtoArrayList.EMPTY;

   static {
      // defaultInstance is assigned before this block runs, so the instance registered here is
      // never null.
      GeneratedMessage.registerDefaultInstance(ProtoMessageA2.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", ProtoItemMessage.class, ""};
            return new MessageInfo(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageA2();
         case 4:
            return new DefaultInstanceWrapper(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
