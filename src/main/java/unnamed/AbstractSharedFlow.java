/*
 * Keeps a growable pool of slots that subscribers take and give back, and counts how many are
 * held. acquire and release change the array, the count and the search start under this object's
 * monitor. Outside the monitor they resume the continuations a released slot hands back, and
 * report +1 or -1 to the count flow. getSignal creates that flow on first request.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class AbstractSharedFlow {
    public AbstractSharedFlowSlot[] slots;
    public int acquiredCount = 0;
    public int nextIndex = 0;
    public SubscriptionCountStateFlow availabilityFlow = null;

    public abstract AbstractSharedFlowSlot createItem();

    public abstract AbstractSharedFlowSlot[] createItemArray();

    public final AbstractSharedFlowSlot acquire() {
        SubscriptionCountStateFlow satisfiedFlow;
        AbstractSharedFlowSlot pooledItem;
        synchronized (this) {
            AbstractSharedFlowSlot[] items = this.slots;
            if (items == null) {
                items = createItemArray();
                this.slots = items;
            } else {
                int count = this.acquiredCount;
                // The array grows only once as many slots are held as it has: doubling keeps held
                // slots at their indexes and leaves nulls past them, and those nulls are filled
                // lazily below.
                if (count >= items.length) {
                    items = Arrays.copyOf(items, items.length * 2);
                    this.slots = items;
                }
            }
            int index = this.nextIndex;
            // The search walks round from where the last one stopped and wraps at the end until a
            // slot accepts this owner; with length 4 and nextIndex 3 it tries slot 3, then slot 0.
            while (true) {
                pooledItem = items[index];
                if (pooledItem == null) {
                    pooledItem = createItem();
                    items[index] = pooledItem;
                }
                index = (index + 1) % items.length;
                if (pooledItem.tryAcquire(this)) {
                    break;
                }
            }
            this.nextIndex = index;
            this.acquiredCount++;
            satisfiedFlow = this.availabilityFlow;
        }
        // The emit happens after the monitor is released, so the count flow is updated outside the
        // lock.
        if (satisfiedFlow != null) {
            satisfiedFlow.emit(1);
        }
        return pooledItem;
    }

    public final void release(AbstractSharedFlowSlot pooledItem) {
        SubscriptionCountStateFlow satisfiedFlow;
        Continuation[] detach;
        synchronized (this) {
            int count = this.acquiredCount - 1;
            this.acquiredCount = count;
            satisfiedFlow = this.availabilityFlow;
            // With no slot held, the next search starts again at slot 0.
            if (count == 0) {
                this.nextIndex = 0;
            }
            detach = pooledItem.detach(this);
        }
        for (Continuation continuation : detach) {
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if (satisfiedFlow != null) {
            satisfiedFlow.emit(-1);
        }
    }

    public final SubscriptionCountStateFlow getSignal() {
        SubscriptionCountStateFlow counterFlow;
        synchronized (this) {
            SubscriptionCountStateFlow counterFlow2 = this.availabilityFlow;
            if (counterFlow2 == null) {
                int count = this.acquiredCount;
                counterFlow2 = new SubscriptionCountStateFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                // The flow is seeded with the count held at its creation, so the later +1 and -1
                // emits keep it in step.
                counterFlow2.init(count);
                this.availabilityFlow = counterFlow2;
            }
            counterFlow = counterFlow2;
        }
        return counterFlow;
    }
}
