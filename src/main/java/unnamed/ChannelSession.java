package unnamed;

/**
 * The channel counterpart of DeviceSession: runs commands on its handler while it is active
 * (DispatchTask kinds 17 and 18).
 */
public final class ChannelSession {
    public final DeviceSession.CommandHandler handler;
    public volatile boolean active;

    public ChannelSession(DeviceSession.CommandHandler handler) {
        this.handler = handler;
    }
}
