package unnamed;

/**
 * A capture request from Dart: the scanner session it is for, the id Dart gave this scan, and how the
 * card is to be captured.
 */
public final class ScanRequest {
    public final String scannerId;
    public final String clientScanId;
    public final ScanMode mode;

    public ScanRequest(String scannerId, String clientScanId, ScanMode mode) {
        this.scannerId = scannerId;
        this.clientScanId = clientScanId;
        this.mode = mode;
    }
}
