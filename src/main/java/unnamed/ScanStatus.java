package unnamed;

/** The outcome a scan event reports to Dart. */
public enum ScanStatus {
    FAILED
}
