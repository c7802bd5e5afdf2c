package unnamed;

/**
 * Stand-in for kotlinx's Incomplete job state: whether the job is active, and its handler list (null when
 * it has none).
 */
public interface IncompleteState {
    boolean isActive();

    NodeList getList();
}
