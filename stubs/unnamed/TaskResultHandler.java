package unnamed;

/**
 * Stand-in for Play services' task Continuation as AppHelpers plays it (Firebase Messaging's RPC):
 * the result of a finished task.
 */
public interface TaskResultHandler {
    Object awaitResult(SegmentationSingle task);
}
