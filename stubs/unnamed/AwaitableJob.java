package unnamed;

/**
 * Stand-in for kotlinx's Deferred as Kotlin code here awaits it, with the continuation passed
 * explicitly: await gives the result, or COROUTINE_SUSPENDED. The continuation is typed Object:
 * Kotlin reads a Java member whose last parameter is a Continuation as a suspend function, which
 * these callers could not pass theirs to.
 */
public interface AwaitableJob {
    Object await(Object continuation);
}
