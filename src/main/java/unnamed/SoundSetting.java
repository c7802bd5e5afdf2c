package unnamed;

/** A change of the notification sound setting that NotificationClient.update applies. */
public final class SoundSetting {
    public final boolean enabled;

    public SoundSetting(boolean enabled) {
        this.enabled = enabled;
    }
}
