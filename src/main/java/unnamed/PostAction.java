package unnamed;

/**
 * A scanner step posted to the main thread, where the scanner's state is touched (R8 merged them);
 * kind 3 reports a failed capture, if the scan is still the current one.
 */
public final class PostAction implements Runnable {
    public final CardScanner scanner;
    public final int generation;
    public final ScanRequest request;
    public final RecognitionFailure failure;
    public final int kind;

    public PostAction(CardScanner scanner, int generation, ScanRequest request, RecognitionFailure failure, int kind) {
        this.scanner = scanner;
        this.generation = generation;
        this.request = request;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // The session may have moved on since the post; a stale scan reports nothing.
                if (scanner.isCurrent(generation, request)) {
                    scanner.scanInProgress = false;
                    scanner.reportFailure(request.scannerId, request.clientScanId, failure, true);
                }
                break;
        }
    }
}
