/*
 * Relays a dialog's cancel event to the stored handle and dismisses it with no arguments.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHandle handle;

    public DialogCancelListener(DialogHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The cancelled dialog itself is ignored; only the stored handle is dismissed.
        handle.dismiss(null, null);
    }
}
