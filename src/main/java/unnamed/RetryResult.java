package unnamed;

/**
 * WorkManager's Result.retry(): the work is to run again later (TaskRunnable kind 15).
 */
public final class RetryResult {
}
