package unnamed;

/**
 * Stand-in for ML Kit logging's transport interface: sends one logged event.
 */
public interface TransportApi {
    void send(LoggedEvent event);
}
