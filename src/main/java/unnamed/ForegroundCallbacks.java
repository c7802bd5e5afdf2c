package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class ForegroundCallbacks extends ActivityCallbacksAdapter {
    final k41 outer;

    public ForegroundCallbacks(k41 owner) {
        super();
        this.outer = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        k41 owner = this.outer;
        if (++owner.b == 1) {
            if (owner.c) {
                owner.f.e(Lifecycle.Event.ON_RESUME);
                owner.c = false;
                return;
            }
            Handler handler = owner.e;
            handler.getClass();
            handler.removeCallbacks(owner.g);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        k41 owner = this.outer;
        int i = owner.a + 1;
        owner.a = i;
        if (i != 1 || !owner.d) {
            return;
        }
        owner.f.e(Lifecycle.Event.ON_START);
        owner.d = false;
    }
}
