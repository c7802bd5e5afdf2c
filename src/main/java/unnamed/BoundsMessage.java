/*
 * A generated message of four floats and a flags field, with one shared default instance
 * registered when the class loads.
 */
package unnamed;

public final class BoundsMessage extends GeneratedMessage {
   private static final BoundsMessage DEFAULT_INSTANCE;
   private int flags_;
   private float left_;
   private float top_;
   private float right_;
   private float bottom_;

   static {
      BoundsMessage instance = new BoundsMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(BoundsMessage.class, instance);
   }

   // Dispatches on the message operation requested by the runtime
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage argument) {
      // The runtime's operation code is shifted to start at 0. Code 0 answers 1 as its byte, 2 the
      // message info, 3 a new message, 4 a wrapper of the default and 5 the default itself; others
      // give null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new BoundsMessage();
         case 4:
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
