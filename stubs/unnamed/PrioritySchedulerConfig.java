package unnamed;

import java.util.Map;

/**
 * Stand-in for datatransport's SchedulerConfig: the clock uploads are timed by and the delay
 * settings of each priority (EventPriority to PriorityDelayConfig).
 */
public final class PrioritySchedulerConfig {
    public final Clock clock;
    public final Map values;

    public PrioritySchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
