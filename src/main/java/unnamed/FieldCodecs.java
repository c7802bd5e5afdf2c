package unnamed;

public abstract class FieldCodecs {
   public static final ru0 stringMapCodec;

   static {
      fu1 keyType = fu1.STRING;
      fu1 valueType = fu1.MESSAGE;
      MapValueMessage defaultValue = MapValueMessage.getDefaultInstance();
      stringMapCodec = new ru0(keyType, valueType, defaultValue);
   }
}
