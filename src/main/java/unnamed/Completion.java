package unnamed;

/**
 * One name for several roles. NoOpCallback implements it with no members; OperationTask (the app)
 * reads Completion.INSTANCE.
 */
public interface Completion {
    // kotlin's Unit, the result of a task that has none (OperationTask).
    Object INSTANCE = kotlin.Unit.INSTANCE;
}
