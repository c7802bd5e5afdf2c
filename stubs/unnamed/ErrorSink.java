package unnamed;

/**
 * Stand-in for ProfileInstaller's DiagnosticsCallback: report() is told that the profile asset is
 * stored compressed, onResult gets each result code with its payload.
 */
public interface ErrorSink {
    void report();

    void onResult(int code, Object payload);
}
