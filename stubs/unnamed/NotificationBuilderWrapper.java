package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Stand-in for androidx.core's NotificationCompatBuilder as styles use it: the platform builder
 * they apply to, and its context.
 */
public final class NotificationBuilderWrapper {
    public final Context context;
    public final Notification.Builder builder;

    public NotificationBuilderWrapper(Context context, Notification.Builder builder) {
        this.context = context;
        this.builder = builder;
    }
}
