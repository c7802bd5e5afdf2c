/*
 * Generated protobuf message whose flags and payload fields are described through dynamicMethod.
 * Its MessageInfo object array names the PayloadMessage and AlternatePayloadMessage classes.
 */
package unnamed;

public final class ProtoMessageB2 extends GeneratedMessage {
   private static final ProtoMessageB2 defaultInstance = new ProtoMessageB2();
   private int flags = 0;
   private Object payload;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessageB2.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage other) {
      // Codes are shifted down by one: 1 returns byte 1, 3 builds the MessageInfo, 4 a fresh
      // instance, 5 a wrapper and 6 the shared default; 2 and any other code return null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", PayloadMessage.class, AlternatePayloadMessage.class};
            return new MessageInfo(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageB2();
         case 4:
            return new DefaultInstanceWrapper(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
