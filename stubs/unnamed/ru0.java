package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's map entry (MapEntryLite, an R8-renamed copy): a map field's
 * key type, value type and default value.
 */
public final class ru0 {
    public final fu1 keyType;
    public final fu1 valueType;
    public final Object defaultValue;

    public ru0(fu1 keyType, fu1 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
