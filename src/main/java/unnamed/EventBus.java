/*
 * Keeps listeners per event type, each mapped to the executor it is to be called on; subscribe
 * adds a listener for DataCollectionDefaultChange events with the bus's default executor, under
 * the bus's lock.
 */
package unnamed;

import com.google.firebase.DataCollectionDefaultChange;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements EventSubscriber, EventPublisher {
  public final HashMap
    listenersByType = new HashMap();
  public ArrayDeque
          pendingEvents = new ArrayDeque();
  public final Executor defaultExecutor;

  public EventBus(Executor executor) {
    this.defaultExecutor = executor;
  }

  public final void subscribe(Checks listener) {
    Executor executor = defaultExecutor;
    synchronized (this) {
      // Throws NullPointerException when the bus was built without an executor.
      executor.getClass();
      HashMap listenersByType = this.listenersByType;
      Class eventType = DataCollectionDefaultChange.class;
      // The first subscription for a type creates its map; subscribing the same listener again
      // keeps one entry, with the executor put last.
      if (!listenersByType.containsKey(eventType)) {
        listenersByType.put(eventType, new ConcurrentHashMap());
      }
      ((ConcurrentHashMap) listenersByType.get(eventType)).put(listener, executor);
    }
  }
}
