package unnamed;

/**
 * Stand-in for the source a forwarded library listener reports.
 */
public interface ListenerSource {
}
