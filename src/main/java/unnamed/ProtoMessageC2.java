package unnamed;

/**
 * Generated protobuf message holding flags, a float scale and a payload object, with its field
 * layout supplied as MessageInfo from dynamicMethod.
 */
public final class ProtoMessageC2 extends GeneratedMessage {
   private static final ProtoMessageC2 defaultInstance = new ProtoMessageC2();
   private int flags = 0;
   private float scale;
   private Object payload;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessageC2.class, defaultInstance);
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
            // Unlike ProtoMessageB2's array, this one carries no class references.
            Object[] objects = new Object[]{"", "", ""};
            return new MessageInfo(defaultInstance, "", objects);
         case 3:
            // Code 4 returns a new mutable message, separate from the shared default that code 6
            // returns.
            return new ProtoMessageC2();
         case 4:
            return new DefaultInstanceWrapper(defaultInstance);
         case 5:
            return defaultInstance;
      }
   }
}
