package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {
    final k41 outer;

    public ProcessLifecycleCallbacks(k41 owner) {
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
        k41 owner = this.outer;
        if (--owner.b == 0) {
            Handler handler = owner.e;
            handler.getClass();
            handler.postDelayed(owner.g, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new ForegroundCallbacks(this.outer));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        k41 owner = this.outer;
        int i = owner.a - 1;
        owner.a = i;
        if (i != 0 || !owner.c) {
            return;
        }
        owner.f.e(Lifecycle.Event.ON_STOP);
        owner.d = true;
    }
}
