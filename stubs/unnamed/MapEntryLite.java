package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's map entry (MapEntryLite): a map field's key type,
 * value type and default value.
 */
public final class MapEntryLite {
    public final FieldType keyType;
    public final FieldType valueType;
    public final Object defaultValue;

    public MapEntryLite(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
