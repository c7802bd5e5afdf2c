package unnamed;

import androidx.work.impl.WorkDatabase;
import java.util.List;

/**
 * WorkManager's Schedulers.schedule: hands the work that is due to each scheduler (TaskRunnable2 kind 9).
 * This build keeps no WorkManager database of its own, so there is nothing due to hand on.
 */
public final class WorkSchedulers {
    private WorkSchedulers() {
    }

    public static void schedule(WorkConfig config, WorkDatabase database, List schedulers) {
    }
}
