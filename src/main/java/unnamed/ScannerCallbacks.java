package unnamed;

/**
 * The card scanner's calls on Dart: each scan event goes to Dart's onScanEvent on the scanner channel.
 * No reply is awaited.
 */
public final class ScannerCallbacks {
    // The channel of the scanner's host API (OperationHandler) and of these calls on Dart.
    public static final String CHANNEL = "bulkbuildr/scanner";

    public final BinaryMessenger messenger;

    public ScannerCallbacks(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void sendEvent(ScanEvent event) {
        messenger.invokeMethod(CHANNEL, "onScanEvent", event.toMap(), null);
    }
}
