/*
 * Turns a notification into the platform's expanded big-text layout. apply wraps the held
 * Notification.Builder in a Notification.BigTextStyle that carries the stored text, and the compat
 * class name identifies the style.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleBuilder extends NotificationStyle {

    public CharSequence text;

    public BigTextStyleBuilder() {
        super(0);
    }

    @Override
    public final void apply(NotificationBuilderWrapper builderHolder) {
        Notification.Builder builder = (Notification.Builder) builderHolder.builder;
        Notification.BigTextStyle text = new Notification.BigTextStyle(
            builder
        );
        text.setBigContentTitle(null);
        text.bigText(this.text);
    }

    @Override
    public final String getCompatStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
