package unnamed;

import android.view.View;

/** Stand-in for the Flutter engine's focus listener of a wrapped platform view (the engine can't be had here). */
public final class DescendantFocusListener implements View.OnFocusChangeListener {
    public final Object controller;
    public final int viewId;
    public final int kind;

    public DescendantFocusListener(Object controller, int viewId, int kind) {
        this.controller = controller;
        this.viewId = viewId;
        this.kind = kind;
    }

    // The engine stand-in has no text input to hand focus to.
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
