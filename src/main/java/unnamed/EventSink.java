package unnamed;

/**
 * One name for several roles. Here (BackgroundTaskCoroutine kind 8, a library copy) it is the sink that
 * a RefreshSignal is emitted to, with the continuation passed explicitly: the result, or
 * COROUTINE_SUSPENDED. The continuation is typed Object: Kotlin reads a Java member whose last
 * parameter is a Continuation as a suspend function, which that caller could not pass its own to.
 * TaskRunnable (the app) reports errors to an EventSink too.
 */
public interface EventSink {
    Object emit(Object value, Object continuation);
}
