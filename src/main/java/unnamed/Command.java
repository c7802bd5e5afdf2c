package unnamed;

/**
 * A command a DeviceSession or ChannelSession runs (DispatchTask kinds 16 and 17); only its type is used.
 */
public final class Command {
}
