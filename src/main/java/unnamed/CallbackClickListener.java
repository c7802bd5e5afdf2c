package unnamed;

import android.view.View;

/**
 * An R8-merged click listener, kind selecting what a click does; kind 2 is the shutter of the
 * Binder-page camera dialog.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CallbackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                ((DialogHandle) target).takePicture();
                return;
        }
    }
}
