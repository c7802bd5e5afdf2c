package unnamed;

/**
 * kotlinx's Job.cancel as TaskRunnable (kind 9) calls it on a collection job.
 */
public final class Jobs {
    private Jobs() {
    }

    public static void cancel(CollectionJob job) {
        job.cancelled = true;
    }
}
