package unnamed;

/**
 * Stand-in for datatransport's LogEventDropped.Reason, under its R8 name.
 */
public enum qt0 {
    INVALID_PAYLOD;
}
