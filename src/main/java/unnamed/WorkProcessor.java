package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * WorkManager's Processor as DispatchTask (kind 22) uses it: the runners of the work it runs by work
 * id, and the listeners told when a work ends, both under lock.
 */
public final class WorkProcessor {
    public static final String TAG = TaggedLogger.create("Processor");
    public final Object lock = new Object();
    public final HashMap<String, WorkRunner> runners = new HashMap<>();
    public final ArrayList listeners = new ArrayList();

    public WorkRunner findRunner(String id) {
        return runners.get(id);
    }

    public void removeRunner(String id) {
        runners.remove(id);
    }
}
