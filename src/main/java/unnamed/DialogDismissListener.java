package unnamed;

import android.content.DialogInterface;

/**
 * Closes the Binder-page camera dialog's capture when its window goes away by any means: no photo,
 * no reason (a no-op when the dialog already reported).
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHandle handle;

    public DialogDismissListener(DialogHandle handle) {
        this.handle = handle;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handle.dismiss(null, null);
    }
}
