package unnamed;

/** The card scanner's state as MainActivity reads it; IDLE while nothing is scanning. */
public enum ScannerState {
    IDLE
}
