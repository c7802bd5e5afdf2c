package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * Stand-in for NotificationCompat.BigPictureStyle's API 31 helpers: the platform calls that only
 * exist from Android 12 on.
 */
public final class BigPictureStyleHelper {
    private BigPictureStyleHelper() {
    }

    public static void setBigPicture(Notification.BigPictureStyle style, Icon picture) {
        style.bigPicture(picture);
    }

    public static void showBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    public static void setContentDescription(Notification.BigPictureStyle style, CharSequence description) {
        style.setContentDescription(description);
    }
}
