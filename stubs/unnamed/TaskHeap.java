package unnamed;

/**
 * Stand-in for kotlinx's ThreadSafeHeap, the kind of queue a delayed task can sit in; TaskQueue holds the
 * tasks.
 */
public class TaskHeap {
}
