/*
 * Message class with a single list field that starts as the shared empty list. One default
 * instance is created and registered when the class loads, and dynamicMethod answers numbered
 * requests from GeneratedMessage.
 */
package unnamed;

public final class ProtoMessageOne extends GeneratedMessage
   {
      private static final ProtoMessageOne DEFAULT_INSTANCE;
      private ProtoArrayList items;
      
      static
      {
         ProtoMessageOne instance = new ProtoMessageOne();
         DEFAULT_INSTANCE = instance;
         GeneratedMessage.registerDefaultInstance(ProtoMessageOne.class, DEFAULT_INSTANCE);
      }

      public ProtoMessageOne()
      {
         super();
         this.items = ProtoArrayList.EMPTY;
      }

      @Override
      public final Object dynamicMethod(final int method, GeneratedMessage message) {
         // By argument: 1 returns the byte 1, 3 builds a MessageInfo over the default instance
         // listing ProtoItem, 4 a new empty message, 5 a wrapper around the default instance, 6
         // the default instance itself; 2 and every other value return null.
         switch (method - 1) {
            case 0: {
               return (byte)1;
            }
            case 2: {
               final Object[] objects = {"", ProtoItem.class};
               return new MessageInfo(ProtoMessageOne.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
               return new ProtoMessageOne();
            }
            case 4: {
               return new DefaultInstanceWrapper(ProtoMessageOne.DEFAULT_INSTANCE);
            }
            case 5: {
               return ProtoMessageOne.DEFAULT_INSTANCE;
            }
            case 1: {
               return null;
            }
            default:
               return null;
         }
      }
   }
