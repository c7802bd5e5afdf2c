package unnamed;

/**
 * Stand-in for the ML Kit logging collaborator that DataTransport is built with; DataTransport
 * only holds it.
 */
public interface SendDelegate {
}
