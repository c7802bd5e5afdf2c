package unnamed;

/**
 * Stand-in for a library callback that ScannerModelUtils plays (a merged lambda): the id of an
 * Identified value.
 */
public interface IdExtractor {
    String extractId(Object value);
}
