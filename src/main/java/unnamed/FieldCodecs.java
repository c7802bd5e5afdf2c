package unnamed;

public abstract class FieldCodecs {
   public static final ru0 stringMapCodec;

   static {
      bu1 keyType = fu1.STRING;
      du1 valueType = fu1.MESSAGE;
      MapValueMessage defaultValue = MapValueMessage.getDefaultInstance();
      stringMapCodec = new ru0(keyType, valueType, defaultValue);
   }
}
