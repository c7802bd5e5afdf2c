package unnamed;

/**
 * What an EntryWriter writes to (DispatchTask kind 23); only its type is used.
 */
public final class WriterTarget {
}
