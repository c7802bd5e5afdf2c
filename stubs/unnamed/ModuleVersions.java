package unnamed;

import android.content.Context;

/**
 * Stand-in for Play services' DynamiteModule version queries: the version of a module in the
 * installed Play services (remote) and bundled with the app (local). Neither is present here, so
 * both are 0, which the callers read as "not available".
 */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    public static int remoteVersion(Context context, String moduleId, boolean force) {
        return 0;
    }

    public static int localVersion(Context context, String moduleId) {
        return 0;
    }
}
