package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One scan event for Dart: its status, the scanner session and scan it belongs to, what was recognized
 * (card fields, the captured image and the detector's confidence), why it failed and whether a retry
 * may help, and how long recognition took.
 */
public final class ScanEvent {
    public final ScanStatus status;
    public final String scannerId;
    public final String clientScanId;
    public final String cardName;
    public final String collectorNumber;
    public final String setIdentifier;
    public final String stamp;
    public final String imagePath;
    public final Integer imageWidth;
    public final Integer imageHeight;
    public final Double confidence;
    public final RecognitionFailure failure;
    public final boolean retryable;
    public final Long elapsedMillis;

    public ScanEvent(ScanStatus status, String scannerId, String clientScanId, String cardName,
            String collectorNumber, String setIdentifier, String stamp, String imagePath, Integer imageWidth,
            Integer imageHeight, Double confidence, RecognitionFailure failure, boolean retryable,
            Long elapsedMillis) {
        this.status = status;
        this.scannerId = scannerId;
        this.clientScanId = clientScanId;
        this.cardName = cardName;
        this.collectorNumber = collectorNumber;
        this.setIdentifier = setIdentifier;
        this.stamp = stamp;
        this.imagePath = imagePath;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.confidence = confidence;
        this.failure = failure;
        this.retryable = retryable;
        this.elapsedMillis = elapsedMillis;
    }

    // The event as the channel carries it to Dart.
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status.name().toLowerCase(Locale.ROOT));
        map.put("scanner_id", scannerId);
        map.put("client_scan_id", clientScanId);
        map.put("card_name", cardName);
        map.put("collector_number", collectorNumber);
        map.put("set_identifier", setIdentifier);
        map.put("stamp", stamp);
        map.put("image_path", imagePath);
        map.put("image_width", imageWidth);
        map.put("image_height", imageHeight);
        map.put("confidence", confidence);
        map.put("failure", failure == null ? null : failure.code());
        map.put("retryable", retryable);
        map.put("elapsed_ms", elapsedMillis);
        return map;
    }
}
