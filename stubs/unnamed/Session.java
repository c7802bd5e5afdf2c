package unnamed;

/**
 * Stand-in for the session a camera-pipe ZSL control reports (Controller.getSession).
 */
public interface Session {
}
