/*
 * Message class with a name, a list, a nested message and int fields; a default instance is
 * registered at class load. Its dynamicMethod keeps memoizedInit, a byte starting at 2, which
 * argument 1 reads and every unlisted argument overwrites.
 */
package unnamed;

public final class ProtoMessageThree extends GeneratedMessage
   {
      private static final ProtoMessageThree DEFAULT_INSTANCE;
      private int bitField;
      private String name;
      private ProtoArrayList entries;
      private NestedMessage header;
      private int count;
      private int limit;

      private byte memoizedInit;

      static {
         final ProtoMessageThree instance = new ProtoMessageThree();
         DEFAULT_INSTANCE = instance;
         GeneratedMessage.registerDefaultInstance(ProtoMessageThree.class, DEFAULT_INSTANCE);
      }

      public ProtoMessageThree() {
         super();
         // 2 is the value before any request has set it to 0 or 1.
         this.memoizedInit = 2;
         this.name = "";
         this.entries = ProtoArrayList.EMPTY;
      }

      @Override
      public final Object dynamicMethod(final int method, GeneratedMessage message) {
         switch (method - 1) {
            // Reached for 2 and any value outside 1 and 3 to 6: stores 0 when message is null,
            // otherwise 1. Example: dynamicMethod(2, null) followed by dynamicMethod(1, null)
            // returns 0.
            default: {
               this.memoizedInit = (message == null) ? ((byte)0) : ((byte)1);
               return null;
            }
            case 0: {
               return this.memoizedInit;
            }
            case 2: {
               // Six empty strings and the enum verifier are passed as the MessageInfo objects.
               final Object[] array = { "", "", "", "", "", "", EnumVerifiers.VERIFIER };
               return new MessageInfo(ProtoMessageThree.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
               return new ProtoMessageThree();
            }
            case 4: {
               return new DefaultInstanceWrapper(ProtoMessageThree.DEFAULT_INSTANCE);
            }
            case 5: {
               return ProtoMessageThree.DEFAULT_INSTANCE;
            }
         }
      }
   }
