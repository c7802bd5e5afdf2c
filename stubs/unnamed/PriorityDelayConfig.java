package unnamed;

import java.util.Set;

/**
 * Stand-in for datatransport's SchedulerConfig.ConfigValue: the base delay and the longest delay of
 * an upload at one priority, in milliseconds, and the conditions it waits for (SchedulingFlag).
 */
public final class PriorityDelayConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public PriorityDelayConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
