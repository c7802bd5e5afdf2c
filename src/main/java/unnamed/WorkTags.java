package unnamed;

/**
 * The log tag of WorkManager's ConstraintTrackingWorker (TaskRunnable kind 15).
 */
public final class WorkTags {
    public static final String TAG = TaggedLogger.create("ConstraintTrkngWrkr");

    private WorkTags() {
    }
}
