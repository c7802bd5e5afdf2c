package unnamed;

import java.util.Map;

/**
 * Stand-in for datatransport's SchedulerConfig: the clock uploads are timed by and the delay
 * settings of each priority (EventPriority to PriorityDelayConfig).
 */
public final class PrioritySchedulerConfig {
    public final Resettable clock;
    public final Map values;

    public PrioritySchedulerConfig(Resettable clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
