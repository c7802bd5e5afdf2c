package unnamed;

/**
 * One name for several roles. NoOpCallback implements it with no members; OperationTask (the app)
 * reads Completion.INSTANCE.
 */
public interface Completion {
}
