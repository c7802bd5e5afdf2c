/*
 * Post-start and post-resume callbacks for one activity. They raise the started and resumed
 * counters on a shared ProcessLifecycleOwner. When an activity is the first to start or resume
 * after the owner sent stop or pause, the matching event is emitted again on the owner's registry.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class ForegroundCallbacks extends ActivityCallbacksAdapter {
    final ProcessLifecycleOwner outer;

    public ForegroundCallbacks(ProcessLifecycleOwner owner) {
        super();
        this.outer = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner owner = this.outer;
        // Only the move from 0 to 1 resumed activities matters. If a pause was already dispatched,
        // ON_RESUME is emitted and the flag cleared. Otherwise the delayed pause still pending
        // from onActivityPaused is cancelled, so a quick pause and resume emits nothing.
        if (++owner.resumedCounter == 1) {
            if (owner.pauseSent) {
                owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                owner.pauseSent = false;
                return;
            }
            Handler handler = owner.handler;
            handler.getClass();
            handler.removeCallbacks(owner.delayedPauseRunnable);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner owner = this.outer;
        int i = owner.startedCounter + 1;
        owner.startedCounter = i;
        // ON_START is emitted only when this is the first started activity and an ON_STOP was
        // dispatched before.
        if (i != 1 || !owner.stopSent) {
            return;
        }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        owner.stopSent = false;
    }
}
