package unnamed;

import android.content.Context;

/**
 * Stand-in for the library call that opens DatabaseHolder's database: here the application
 * context the database would be opened in.
 */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static Object open(Context context) {
        return context.getApplicationContext();
    }
}
