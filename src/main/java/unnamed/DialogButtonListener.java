package unnamed;

import android.view.View;

/**
 * A toolbar button of the Binder-page camera dialog: kind 0 is Cancel, kind 1 the Light toggle.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final DialogHandle dialog;
    public final int kind;

    public DialogButtonListener(DialogHandle dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            default:
                dialog.toggleLight();
                return;
        }
    }
}
