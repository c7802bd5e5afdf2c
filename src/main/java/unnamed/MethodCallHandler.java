package unnamed;

/** Handles the method calls that Dart makes on one channel (Flutter's MethodCallHandler). */
public interface MethodCallHandler {
    void invoke(ErrorReporter call, Callback result);
}
