package unnamed;

/**
 * Stand-in for the request a TaskRequestFactory makes. Only its type is used here.
 */
public interface TaskRequest {
}
