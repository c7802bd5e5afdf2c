package unnamed;

import android.os.Handler;

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner as its activity callbacks see it, under
 * minified names: a and b count started and resumed activities, c and d say whether pause and stop
 * were already sent, e is the main handler, f the process lifecycle and g the delayed-pause task.
 */
public final class k41 {
    public int a;
    public int b;
    // Nothing has started yet, so pause and stop count as already sent.
    public boolean c = true;
    public boolean d = true;
    public final Handler e;
    public final LifecycleTracker f = new LifecycleTracker();
    public final Runnable g;

    public k41(Handler e, Runnable g) {
        this.e = e;
        this.g = g;
    }
}
