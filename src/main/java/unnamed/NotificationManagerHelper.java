package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The system notification manager for a context, and the process-wide side channel that
 * notifications asking for it ("android.support.useSideChannel") are queued to instead
 * (NotificationManagerCompat's roles as the price alert uses them).
 */
public final class NotificationManagerHelper {
    // Guards the lazy creation of sideChannelManager.
    public static final Object sideChannelLock = new Object();
    public static SideChannelManager sideChannelManager;

    public final NotificationManager manager;

    public NotificationManagerHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
