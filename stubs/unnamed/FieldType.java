package unnamed;

/** Stand-in for the protobuf runtime's wire field types (WireFormat.FieldType). */
public enum FieldType {
    STRING,
    MESSAGE
}
