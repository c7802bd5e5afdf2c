/*
 * Starts a stored intent from a Google API activity and asks for a result under request code 2.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class StartActivityTask extends DialogRedirect {

    public final Intent intent;

    public final GoogleApiActivity activity;

    public StartActivityTask(Intent intent, GoogleApiActivity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null intent makes run a no-op.
        if (intent != null) {
            activity.startActivityForResult(intent, 2);
        }
    }
}
