package unnamed;

import android.app.Activity;

/** R8-merged suppliers over the activity; kind 0: whether the camera permission is granted. */
public final class ClickCallbackImpl implements ClickCallback {
    public final Activity activity;
    public final int kind;

    public ClickCallbackImpl(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.activity.checkSelfPermission("android.permission.CAMERA") == 0;
    }
}
