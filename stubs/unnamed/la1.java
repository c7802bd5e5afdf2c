package unnamed;

/**
 * Stand-in for datatransport's SQLiteEventStore, under its R8 name: a() is its database, l(ids) the id list of a statement, i(count, reason, source) records dropped events.
 */
public final class la1 {
    public android.database.sqlite.SQLiteDatabase database;

    public android.database.sqlite.SQLiteDatabase a() {
        return database;
    }

    public static String l(Iterable ids) {
        StringBuilder text = new StringBuilder("(");
        for (Object id : ids) {
            if (text.length() > 1) {
                text.append(',');
            }
            text.append(id);
        }
        return text.append(')').toString();
    }

    public void i(long count, qt0 reason, String source) {
    }
}
