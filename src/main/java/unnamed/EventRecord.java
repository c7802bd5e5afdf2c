package unnamed;

/**
 * datatransport's EventInternal, an event on its way to a backend (DispatchTask kind 14); only its
 * type is used.
 */
public final class EventRecord {
}
