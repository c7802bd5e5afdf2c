package unnamed;

/**
 * WorkManager's Configuration, as the schedulers are given it (TaskRunnable2 kind 9); only its type is
 * used.
 */
public final class WorkConfig {
}
