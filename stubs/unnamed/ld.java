package unnamed;

/**
 * Stand-in for datatransport's TransportContext: the backend's name (a) and the priority (c).
 */
public final class ld {
    public final String a;
    public final EventPriority c;

    public ld(String a, EventPriority c) {
        this.a = a;
        this.c = c;
    }
}
