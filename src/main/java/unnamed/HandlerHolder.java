package unnamed;

/**
 * Holds a queue of events for Dart to drain (target, an EventQueue); the drain and every add lock
 * this holder.
 */
public final class HandlerHolder {
    public final Object target;

    public HandlerHolder(Object target) {
        this.target = target;
    }

    // Drops the queued events.
    public synchronized void reset() {
        ((EventQueue) target).clear();
    }
}
