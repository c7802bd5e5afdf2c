package unnamed;

/**
 * Stand-in for the payload a TaskSpec carries. Only its type is used here.
 */
public interface TaskPayload {
}
