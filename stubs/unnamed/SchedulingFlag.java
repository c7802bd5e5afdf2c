package unnamed;

/**
 * Stand-in for datatransport's SchedulerConfig.Flag: a condition an upload waits for.
 */
public enum SchedulingFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
