package unnamed;

/**
 * Stand-in for datatransport's SQLiteEventStore: getDb() is its database, toIdList(ids) the id list of a statement, recordLogEventDropped(count, reason, source) records dropped events.
 */
public final class SQLiteEventStore {
    public android.database.sqlite.SQLiteDatabase database;

    public android.database.sqlite.SQLiteDatabase getDb() {
        return database;
    }

    public static String toIdList(Iterable ids) {
        StringBuilder text = new StringBuilder("(");
        for (Object id : ids) {
            if (text.length() > 1) {
                text.append(',');
            }
            text.append(id);
        }
        return text.append(')').toString();
    }

    public void recordLogEventDropped(long count, DropReason reason, String source) {
    }
}
