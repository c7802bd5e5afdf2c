package unnamed;

/**
 * The Flutter messenger that carries method-channel calls both ways: Dart's calls to the handler set
 * for a channel, and the host's calls to Dart.
 */
public interface BinaryMessenger {
    // Sets (or, with null, clears) the handler of Dart's calls on the channel.
    void setMethodCallHandler(String channel, MethodCallHandler handler);

    // Calls a method on the Dart side of the channel; the reply, if any, reaches callback.
    void invokeMethod(String channel, String method, Object arguments, Callback callback);
}
