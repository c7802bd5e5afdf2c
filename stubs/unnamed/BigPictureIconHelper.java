package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * Stand-in for NotificationCompat.BigPictureStyle's API 23 helper: sets the expanded view's large
 * icon from a platform Icon.
 */
public final class BigPictureIconHelper {
    private BigPictureIconHelper() {
    }

    public static void setBigLargeIcon(Notification.BigPictureStyle style, Icon icon) {
        style.bigLargeIcon(icon);
    }
}
