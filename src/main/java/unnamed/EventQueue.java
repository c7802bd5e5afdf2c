package unnamed;

import android.util.LongSparseArray;
import android.view.MotionEvent;

import java.util.PriorityQueue;

/**
 * Kind 11: the motion-event tracker that MotionEventConverter shares (SHARED): the queued event copies by
 * id, and the ids still pending.
 */
public final class EventQueue {
    public static EventQueue SHARED;
    public final int kind;
    public final Object events;
    public final Object pendingIds;

    public EventQueue(int kind) {
        this.kind = kind;
        this.events = new LongSparseArray<MotionEvent>();
        this.pendingIds = new PriorityQueue<Long>();
    }

    // Other kinds: a plain queue of events waiting for Dart's drain (NotificationClient's kind 0).
    public final java.util.ArrayList items = new java.util.ArrayList();

    public void add(Object event) {
        items.add(event);
    }

    public void clear() {
        items.clear();
    }
}
