package unnamed;

/**
 * Stand-in for a library factory that AppHelpers plays (a merged lambda): the request made from a
 * TaskSpec.
 */
public interface TaskRequestFactory {
    TaskRequest createTaskRequest(TaskSpec spec);
}
