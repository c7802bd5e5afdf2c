package unnamed;

/**
 * Dispatches a request within its context (DispatchTask kind 8 runs it off the caller's thread).
 */
public interface RequestDispatcher {
    void dispatch(DispatchRequest request, DispatchContext context, Object extra);
}
