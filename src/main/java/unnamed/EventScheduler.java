package unnamed;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * datatransport's DefaultScheduler as DispatchTask (kind 14) uses it: the transport backends by name,
 * the guard that runs its store writes one at a time, and the logger it reports to.
 */
public final class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final Backends backends = new Backends();
    public final Guard guard = new Guard();

    // The transport backends by name.
    public static final class Backends {
        public final HashMap<String, EventBackend> byName = new HashMap<>();

        // The backend registered under name; null when there is none.
        public synchronized EventBackend lookup(String name) {
            return byName.get(name);
        }
    }

    // Runs critical sections one at a time.
    public static final class Guard {
        public synchronized void runCritical(Runnable section) {
            section.run();
        }
    }
}
