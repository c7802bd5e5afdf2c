package unnamed;

import java.util.HashSet;

/**
 * Image requests that share one pending result: when the last member leaves, the result completes
 * with null and the group's key is cleared (TaskRunnable kind 7).
 */
public final class RequestGroup {
    public final Object lock = new Object();
    public final HashSet members = new HashSet();
    public CaptureCallbackList pendingResult;
    public Object pendingKey;
}
