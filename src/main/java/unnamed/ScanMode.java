package unnamed;

/**
 * How a card is captured: AUTOMATIC, from the card the analyzer detects in the guide (a capture call in
 * this mode is refused), or HIGH_RESOLUTION_RECOVERY, one full-resolution retry of the card left pending.
 */
public enum ScanMode {
    AUTOMATIC,
    HIGH_RESOLUTION_RECOVERY
}
