/*
 * Guards a listener collection and a listener-to-executor map with one lock and a closed flag.
 * ensureNoListeners and close both throw as soon as the collection holds an element, while
 * register fills the separate map and does not look at closed.
 */
package unnamed;

import java.util.Iterator;

public final class ListenerRegistry implements AutoCloseable {

  public final Object lock = new Object();
  public final ListenerCollection listeners = new ListenerCollection();

  public boolean closed;

  public void ensureNoListeners(Request request) {
    synchronized (lock) {
      if (!closed) {
        Iterator iterator = listeners.iterator();
        // An empty collection, or a closed registry, returns without throwing.
        if (!iterator.hasNext()) {
          return;
        }
        // Any stored element is rejected.
        if (iterator.next() == null) {
          throw null;
        }
        throw new ClassCastException();
      }
    }
  }

  /**
   * Only the first call gets past the flag check; later calls return at once. The collection is
   * read and cleared after leaving the lock.
   */
  @Override
  public void close() {
    synchronized (lock) {
      if (closed) return;
      closed = true;
    }

    Iterator iterator = listeners.iterator();
    if (iterator.hasNext()) {
      throw Registry.nextCastError(iterator);
    }
    listeners.clear();
  }

  // Another registry role (DispatchTask kind 21): listeners told on their own executors.
  public final java.util.LinkedHashMap registered = new java.util.LinkedHashMap();

  public void register(java.util.concurrent.Executor executor, RegisteredListener listener) {
    synchronized (lock) {
      // Registering the same listener again replaces its executor but keeps its place in insertion
      // order.
      registered.put(listener, executor);
    }
  }
}
