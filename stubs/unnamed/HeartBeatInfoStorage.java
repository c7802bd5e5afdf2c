package unnamed;

import android.content.Context;

/**
 * Stand-in for Firebase's heartbeat storage, made for one app name.
 */
public final class HeartBeatInfoStorage {
    public final Context context;
    public final String name;

    public HeartBeatInfoStorage(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
