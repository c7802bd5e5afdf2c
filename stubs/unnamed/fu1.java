package unnamed;

/** Stand-in for the protobuf runtime's wire field types (WireFormat.FieldType, an R8-renamed copy). */
public enum fu1 {
    STRING,
    MESSAGE
}
