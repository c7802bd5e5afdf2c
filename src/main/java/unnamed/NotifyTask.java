package unnamed;

import android.app.Notification;

/**
 * A notification to be handed to the side channel: the posting package, its tag and the
 * notification.
 */
public final class NotifyTask {
    public final String packageName;
    public final String tag;
    public final Notification notification;

    public NotifyTask(String packageName, String tag, Notification notification) {
        this.packageName = packageName;
        this.tag = tag;
        this.notification = notification;
    }
}
