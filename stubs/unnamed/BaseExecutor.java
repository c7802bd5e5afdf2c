package unnamed;

/**
 * Stand-in for arch-core's TaskExecutor, the base of ArchTaskExecutor (LazyInstanceHolder) and
 * DefaultTaskExecutor (MainThreadExecutor).
 */
public abstract class BaseExecutor {
}
