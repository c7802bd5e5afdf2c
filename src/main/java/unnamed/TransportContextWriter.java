/*
 * Database step that stores the next request time for one transport context in the
 * transport_contexts table, keyed by backend name and numeric priority code.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class TransportContextWriter implements SqlFunction {
    public final TransportContext context;
    public final long nextRequestMs;

    public TransportContextWriter(long nextRequestMs, TransportContext context) {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    // Updates the row for this context, inserting it when none exists yet.
    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        // The priority is matched by its numeric code, and the insert below stores that same code,
        // so later updates find the row.
        String[] args = new String[]{this.context.backendName, String.valueOf(Priorities.code(this.context.priority))};
        // An update touching no rows means the context is new, so the key columns join the same
        // values and a row is inserted; a first call inserts, later calls change only
        // next_request_ms.
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
            values.put("backend_name", this.context.backendName);
            values.put("priority", Integer.valueOf(Priorities.code(this.context.priority)));
            database.insert("transport_contexts", null, values);
        }
        // The result is always null; the database write is the only effect.
        return null;
    }
}
