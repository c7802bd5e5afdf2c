package unnamed;

/**
 * One name for several roles. The app uses its file helpers (ConsentPhotoStore, GuidedJourneyStore,
 * PhotoUploadManager). WorkManager copies (ConstraintsCommandHandler, DelayedWorkTracker) only hold
 * one, as their clock or processor.
 */
public final class FileUtils {
}
