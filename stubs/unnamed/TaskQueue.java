package unnamed;

import java.util.Arrays;

/**
 * Stand-in for kotlinx's DelayedTaskQueue: the delayed tasks of an event loop in due order, tasks[0] the
 * first, and the time that later tasks are measured from. Callers hold the queue's lock.
 */
public final class TaskQueue extends TaskHeap {
    public DelayedTask[] tasks;
    public int size;
    public long baseTime;

    // Puts the task in due order and tells it which queue holds it.
    public final void add(DelayedTask task) {
        task.setHeap(this);
        if (this.tasks == null) {
            this.tasks = new DelayedTask[4];
        } else if (this.size == this.tasks.length) {
            this.tasks = Arrays.copyOf(this.tasks, this.size * 2);
        }
        int i = this.size;
        while (i > 0 && this.tasks[i - 1].compareTo(task) > 0) {
            this.tasks[i] = this.tasks[i - 1];
            this.tasks[i].index = i;
            i--;
        }
        this.tasks[i] = task;
        task.index = i;
        this.size++;
    }

    public final void removeAt(int index) {
        System.arraycopy(this.tasks, index + 1, this.tasks, index, this.size - index - 1);
        this.size--;
        this.tasks[this.size] = null;
        for (int i = index; i < this.size; i++) {
            this.tasks[i].index = i;
        }
    }
}
