package unnamed;

/** The reply to one method call (Flutter's MethodChannel.Result): exactly one of these is called. */
public interface Callback {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
