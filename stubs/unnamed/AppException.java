package unnamed;

/**
 * Stand-in for the base of ValidationException2: an exception with a message.
 */
public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
