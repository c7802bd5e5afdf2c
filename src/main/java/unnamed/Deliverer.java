package unnamed;

/** Receives a task's result (a success listener). */
public interface Deliverer {
    void deliver(Object result);
}
