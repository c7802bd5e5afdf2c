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
         final ProtoMessageThree proto_message_three = new ProtoMessageThree();
         DEFAULT_INSTANCE = proto_message_three;
         GeneratedMessage.registerDefaultInstance(ProtoMessageThree.class, DEFAULT_INSTANCE);
      }

      public ProtoMessageThree() {
         super();
         this.memoizedInit = 2;
         this.name = "";
         this.entries = ProtoArrayList.EMPTY;
      }

      @Override
      public final Object dynamicMethod(final int n, GeneratedMessage message) {
         switch (n - 1) {
            default: {
               this.memoizedInit = (message == null) ? ((byte)0) : ((byte)1);
               return null;
            }
            case 0: {
               return this.memoizedInit;
            }
            case 2: {
               final Object[] array = { "", "", "", "", "", "", EnumVerifiers.VERIFIER };
               final ProtoMessageThree proto_message_three = ProtoMessageThree.DEFAULT_INSTANCE;
               return new MessageInfo(proto_message_three, "", array);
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
