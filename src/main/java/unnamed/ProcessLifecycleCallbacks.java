/*
 * Activity callbacks that lower the resumed and started counters on a shared
 * ProcessLifecycleOwner. Before each activity is created, a ForegroundCallbacks is registered on
 * it to handle the increments. When the last activity pauses, the owner's pause runnable is
 * scheduled with a delay. When the last activity stops after the pause was sent, ON_STOP is
 * emitted.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {
    final ProcessLifecycleOwner outer;

    public ProcessLifecycleCallbacks(ProcessLifecycleOwner owner) {
        super();
        this.outer = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner owner = this.outer;
        // The pause is not sent at once; it is posted, so a resume within the delay can cancel it
        // through ForegroundCallbacks.
        if (--owner.resumedCounter == 0) {
            Handler handler = owner.handler;
            handler.getClass();
            // 700 ms window: another activity resuming within it removes this runnable, so a brief
            // gap between activities emits no pause.
            handler.postDelayed(owner.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // Registered on the activity itself, so its post-started and post-resumed calls report
        // only that activity.
        activity.registerActivityLifecycleCallbacks(new ForegroundCallbacks(this.outer));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner owner = this.outer;
        int i = owner.startedCounter - 1;
        owner.startedCounter = i;
        // ON_STOP is emitted only when no activity remains started and pauseSent is already set.
        // stopSent then lets the next first start emit ON_START again.
        if (i != 0 || !owner.pauseSent) {
            return;
        }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        owner.stopSent = true;
    }
}
