package unnamed;

/**
 * Delivers on the main thread what ConfigFetchTask read from the Apple sign-in config: whether this
 * client may offer Apple sign-in. A changed answer is recorded on the host and sent to Dart as a
 * sessionChanged snapshot.
 */
public final class AvailabilityCallback implements Runnable {
    public final SharedAuthHost host;
    public final boolean available;

    public AvailabilityCallback(SharedAuthHost host, boolean available) {
        this.host = host;
        this.available = available;
    }

    @Override
    public void run() {
        host.refreshQueued = false;
        // A closed host no longer talks to Dart.
        if (host.closed || host.appleEnabled == available) {
            return;
        }
        host.appleEnabled = available;
        host.channel.invokeMethod("sessionChanged", host.snapshot(), null);
    }
}
