package unnamed;

/**
 * Stand-in for Firebase Messaging's protobuf enum interface: the number a constant is written as.
 */
public interface CodeHolder {
    int code();
}
