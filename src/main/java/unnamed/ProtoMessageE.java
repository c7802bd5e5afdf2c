/*
 * Generated protobuf message holding a flags int, three longs and a float, described through the
 * MessageInfo that dynamicMethod builds.
 */
package unnamed;

public final class ProtoMessageE extends GeneratedMessage {
   private static final ProtoMessageE defaultInstance = new ProtoMessageE();
   private int flags;
   private long createdAt;
   private long updatedAt;
   private long startedAt;
   private float focalLength;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessageE.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      // For example, method 1 becomes case 0 and returns byte 1, while method 7 falls to default
      // and returns null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new MessageInfo(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageE();
         case 4:
            return new DefaultInstanceWrapper(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
