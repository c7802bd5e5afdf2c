/*
 * A delayed task kept in a TaskQueue ordered by nanoTime. scheduleTask inserts it while holding
 * the task lock and then the queue lock. dispose takes the same locks in the same order, removes
 * the task and marks it DISPOSED_TASK for good. Afterwards setHeap fails and scheduleTask refuses
 * the task.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {
    /**
     * Holds the owning queue, or DISPOSED_TASK after dispose; volatile so setHeap's unlocked read
     * sees the latest value.
     */
    private volatile Object _heap;
    public int index;
    public long nanoTime;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    /**
     * Returns 0 when added, 1 when the event loop has completed, 2 when this task was already
     * disposed.
     */
    public final int scheduleTask(long now, TaskQueue queue, TaskEventLoop eventLoop) {
        synchronized (this) {
            if (this._heap == LoopSymbols.DISPOSED_TASK) {
                return 2;
            }
            synchronized (queue) {
                DelayedTask firstTask = queue.tasks != null ? queue.tasks[0] : null;
                int i = TaskEventLoop.IS_COMPLETED.get(eventLoop) == 1 ? 1 : 0;
                if (i != 0) {
                    return 1;
                }
                // baseTime becomes min(now, first task time), never moves backward, and this
                // task's time is raised to at least it. Example: baseTime 40, first task 45, now
                // 50, nanoTime 30 give baseTime 45 and nanoTime 45.
                if (firstTask == null) {
                    queue.baseTime = now;
                } else {
                    long firstTime = firstTask.nanoTime;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - queue.baseTime > 0) {
                        queue.baseTime = now;
                    }
                }
                if (this.nanoTime - queue.baseTime < 0) {
                    this.nanoTime = queue.baseTime;
                }
                queue.add(this);
                return 0;
            }
        }
    }

    @Override // unnamed.TaskHandle
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            MarkerToken factoryHolder = LoopSymbols.DISPOSED_TASK;
            if (obj == factoryHolder) {
                return;
            }
            TaskQueue heapQueue = null;
            TaskQueue queue = obj instanceof TaskQueue ? (TaskQueue) obj : null;
            if (queue != null) {
                synchronized (queue) {
                    // Removal by index happens only when _heap is a TaskHeap; either way the task
                    // is then marked disposed, and a second call returns at once.
                    if (this._heap instanceof TaskHeap) {
                        heapQueue = (TaskQueue) queue;
                    }
                    if (heapQueue != null) {
                        queue.removeAt(this.index);
                    }
                }
            }
            this._heap = factoryHolder;
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // Subtracting keeps the order right across wraparound: Long.MAX_VALUE against
        // Long.MIN_VALUE gives diff -1, so it sorts first.
        long diff = this.nanoTime - ((DelayedTask) other).nanoTime;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    public final void setHeap(TaskQueue queue) {
        if (this._heap != LoopSymbols.DISPOSED_TASK) {
            this._heap = queue;
        } else {
            Require.fail("Failed requirement.");
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
