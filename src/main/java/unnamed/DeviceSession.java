package unnamed;

/**
 * A session that runs commands on its handler while it is active (DispatchTask kinds 15 and 16).
 */
public final class DeviceSession {
    public final CommandHandler handler;
    public volatile boolean active;

    public DeviceSession(CommandHandler handler) {
        this.handler = handler;
    }

    public interface CommandHandler {
        void handle(Command command);
    }
}
