/*
 * Defines a generated message type whose single default instance is registered when the class
 * loads; dynamicMethod answers the runtime's requests for initialization state, field layout, new
 * instances, builders and that default instance.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {
   private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
   private int presenceBits;
   private long numericValue;
   private int firstNumber;
   private int secondNumber;
   private PrimaryInfo primaryInfo;
   private SecondaryInfo secondaryInfo;
   /**
    * Starts at 2, a value the storing branch of dynamicMethod never writes, since that branch
    * stores only 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private String firstText = "";
   private String secondText = "";
   private ProtoArrayList firstList = ProtoArrayList.EMPTY;
   private String thirdText = "";
   private ByteSequence firstBytes = ByteSequence.EMPTY;
   private String fourthText = "";
   /**
    * Field initializers run in declaration order, so secondList and thirdList start as firstList's
    * empty list, and secondBytes as firstBytes's empty sequence.
    */
   private ProtoArrayList secondList = firstList;
   private ProtoArrayList thirdList = secondList;
   private ByteSequence secondBytes = firstBytes;
   private String fifthText = "";

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
   }

   // method - 1: 0 reads the memoized state, 2 builds the field layout, 3 a new instance,
   // 4 a builder, 5 the default instance; any other value stores the memoized state
   @Override
   public final Object dynamicMethod(int method, GeneratedMessage message) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     // A null message stores 0; any other message stores 1.
                     memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                     return null;
                  }
                  return ProtoMessage.DEFAULT_INSTANCE;
               }
               return new MessageWrapper(ProtoMessage.DEFAULT_INSTANCE);
            }
            return new ProtoMessage();
         }
         Object[] fields = {"", "", "", EntryMessage.class, "", "", "", "", "", "", "", "",
               "", "", "", "", "", RecordMessage.class};
         ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
         return new MessageInfo(defaultInstance,
               "",
               fields);
      }
      return memoizedIsInitialized;
   }
}
