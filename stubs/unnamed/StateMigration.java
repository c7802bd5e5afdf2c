package unnamed;

/**
 * Stand-in for a library's versioned converter that ScannerModelUtils plays (a merged lambda): the
 * empty state, the format version, and the conversion of a legacy value (a LegacyRect).
 */
public interface StateMigration {
    Object createEmptyState();

    int getVersion();

    Object convertInput(Object input);
}
