package unnamed;

/**
 * Stand-in for androidx.core's NotificationCompat.Style: applies itself to a notification builder
 * and names its compat class. The constructor's int is the R8-merged class's kind.
 */
public abstract class NotificationStyle {
    public final int kind;

    public NotificationStyle(int kind) {
        this.kind = kind;
    }

    public abstract void apply(NotificationBuilderWrapper builder);

    public abstract String getCompatStyleClassName();
}
