package unnamed;

/**
 * Stand-in for the bound side-channel service that NotificationManagerCompat's listener record
 * holds; only its type is used.
 */
public interface ServiceBinding {
}
