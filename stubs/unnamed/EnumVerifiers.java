package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's enum verifiers (Internal.EnumVerifier), which the messages'
 * field layouts name for their enum fields. Nothing asks them here: the layout strings are blank.
 */
public final class EnumVerifiers {
    public static final EnumVerifiers VERIFIER = new EnumVerifiers();
    public static final EnumVerifiers PRIMARY = new EnumVerifiers();
    public static final EnumVerifiers SECONDARY = new EnumVerifiers();
    public static final EnumVerifiers DEFAULT = new EnumVerifiers();
}
