package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx's Mutex as lockWithoutOwner calls it: lock returns COROUTINE_SUSPENDED when it has
 * to wait for the lock.
 */
public interface Mutex {
    Object lock(Continuation continuation);
}
