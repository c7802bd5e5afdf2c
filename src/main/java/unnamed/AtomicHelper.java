/*
 * Declares atomic operations that subclasses implement: plain writes to a waiter node's thread and
 * link, and compare-and-set on three fields reached through a future.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** Atomic operations on the fields of a future and its waiter nodes. */
public abstract class AtomicHelper {

  public abstract void putThread(WaiterNode node, Thread thread);

  public abstract void putNext(WaiterNode node, WaiterNode next);

  /**
   * Acts on the future passed in, comparing and storing waiter nodes rather than touching a node
   * directly.
   */
  public abstract boolean compareAndSetNext(
      AbstractResolvableFuture future, WaiterNode expect, WaiterNode update);

  public abstract boolean compareAndSetValue(
      AbstractResolvableFuture future, Object expect, Object update);

  public abstract boolean compareAndSetHead(
      AbstractResolvableFuture future, ListenerNode expect, ListenerNode update);
}
