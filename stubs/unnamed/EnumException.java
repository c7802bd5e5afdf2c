package unnamed;

/**
 * Stand-in for the exception an ML Kit enum lookup throws for a value it does not know.
 */
public final class EnumException extends Exception {
}
