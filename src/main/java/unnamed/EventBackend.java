package unnamed;

/**
 * datatransport's TransportBackend: where the events of a transport context go (DispatchTask kind 14).
 */
public interface EventBackend {
}
