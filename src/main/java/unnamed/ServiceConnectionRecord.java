/*
 * Bookkeeping for one service component's connection: its binding, whether it is bound, queued
 * requests and a retry count. It starts unbound, with no requests and zero retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionRecord {
    public final ComponentName componentName;
    /**
     * Stays null until a binding is assigned.
     */
    public ServiceBinding connection;
    public boolean bound = false;
    /**
     * ArrayDeque rejects null elements, so a null request can't be queued.
     */
    public final ArrayDeque pendingRequests = new ArrayDeque();
    public int retryCount = 0;

    public ServiceConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
