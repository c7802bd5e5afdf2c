package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the device enter or leave battery saver (android.os.action.POWER_SAVE_MODE_CHANGED) while the
 * app is resumed, and has the appearance read again.
 */
public final class SystemChangeReceiver extends BroadcastReceiver {
    public final SessionObserver observer;

    public SystemChangeReceiver(SessionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        observer.update();
    }
}
