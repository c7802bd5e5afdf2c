/*
 * Holds one shared map-entry codec built once at class initialization, with string keys and
 * message values that default to MapValueMessage's default instance.
 */
package unnamed;

public abstract class FieldCodecs {
   public static final MapEntryLite stringMapCodec;

   static {
      FieldType keyType = FieldType.STRING;
      FieldType valueType = FieldType.MESSAGE;
      MapValueMessage defaultValue = MapValueMessage.getDefaultInstance();
      stringMapCodec = new MapEntryLite(keyType, valueType, defaultValue);
   }
}
