package unnamed;

/**
 * Stand-in for datatransport's SQLiteEventStore.Function: one step run on the event database.
 */
public interface SqlFunction {
    Object apply(Object input);
}
