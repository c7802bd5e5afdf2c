/*
 * A message holding a version and a list of values; its default instance is built and registered
 * with the runtime at class load.
 */
package unnamed;

public final class VersionedValuesMessage extends GeneratedMessage {
   private static final VersionedValuesMessage DEFAULT_INSTANCE;
   private int version_;
   private ProtoArrayList values_ = ProtoArrayList.EMPTY;

   static {
      VersionedValuesMessage instance = new VersionedValuesMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(VersionedValuesMessage.class, instance);
   }

   // Dispatches on the message operation requested by the runtime
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage argument) {
      // The operation number is shifted down by one: 1 gives the byte 1, 3 the message info, 4 a
      // new instance, 5 a wrapper of the default, 6 the default; others give null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new VersionedValuesMessage();
         case 4:
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
