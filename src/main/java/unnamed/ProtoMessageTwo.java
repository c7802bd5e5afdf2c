/*
 * Message class with a header message and an int field. Its one default instance is registered at
 * class load and is also what getDefaultInstance returns.
 */
package unnamed;

public final class ProtoMessageTwo extends GeneratedMessage
   {
      private static final ProtoMessageTwo DEFAULT_INSTANCE;
      private HeaderMessage header;
      private int flags;

      static {
         final ProtoMessageTwo protoMessage2 = new ProtoMessageTwo();
         DEFAULT_INSTANCE = protoMessage2;
         registerDefaultInstance(ProtoMessageTwo.class, DEFAULT_INSTANCE);
      }

      public ProtoMessageTwo() {
         super();
      }

      public static ProtoMessageTwo getDefaultInstance() {
         return ProtoMessageTwo.DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(final int method, final GeneratedMessage message) {
         // By argument: 1 returns the byte 1, 3 a MessageInfo over the default instance with two
         // empty strings, 4 a new message, 5 a wrapper around the default instance, 6 the default
         // instance; 2 and every other value return null.
         switch (method - 1) {
            case 0: {
               return (byte)1;
            }
            case 2: {
               final Object[] array = { "", "" };
               return new MessageInfo(ProtoMessageTwo.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
               return new ProtoMessageTwo();
            }
            case 4: {
               return new DefaultInstanceWrapper(ProtoMessageTwo.DEFAULT_INSTANCE);
            }
            case 5: {
               return ProtoMessageTwo.DEFAULT_INSTANCE;
            }
            case 1: {
               return null;
            }
            default:
               return null;
         }
      }
   }
