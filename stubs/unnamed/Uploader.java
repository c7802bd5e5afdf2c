package unnamed;

/**
 * Stand-in for datatransport's Uploader: eventStore and clientHealthMetricsCounter are its event stores.
 */
public final class Uploader {
    public Object eventStore;
    public Object clientHealthMetricsCounter;
}
