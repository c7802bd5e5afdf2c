package unnamed;

/**
 * Stand-in for ReLinker's logger as JsonValidators' native-library lookup uses it: a debug line
 * made from a format and its arguments.
 */
public interface FormatLogger {
    void debug(String format, Object[] args);
}
