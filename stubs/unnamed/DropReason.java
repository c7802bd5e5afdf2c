package unnamed;

/**
 * Stand-in for datatransport's LogEventDropped.Reason.
 */
public enum DropReason {
    INVALID_PAYLOD;
}
