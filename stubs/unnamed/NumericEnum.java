package unnamed;

/** Stand-in for the protobuf-lite runtime's enum interface (Internal.EnumLite): a value's wire number. */
public interface NumericEnum {
    int getNumber();
}
